/*
 * Converts a binary file named at the keyboard into a text file of hexadecimal words. main prints
 * a banner, reads one line as the file name and splits it at its last dot. It stores the whole
 * name and the part before the dot in static fields, and conv reads them, so they must be set
 * before conv runs. conv reads the input four bytes at a time and writes each group as eight
 * uppercase hex digits to the part before the dot plus ".mif". byte2int_us and ZeroExtHex format
 * each byte.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class binary2ascii{
	static String filename = new String();
	static String mainfilename = new String();
	static String subfilename = new String();

	public static void main(String[] args) throws Exception{
		System.out.println(" ");
		System.out.println("▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓");
		System.out.println("▓▓                                                                  ▓▓");
		System.out.println("▓▓	Binary File => ASCII File                                     ▓▓");
		System.out.println("▓▓                                                                  ▓▓");
		System.out.println("▓▓------------------------------------------------------------------▓▓");
		System.out.println("▓▓	Example Research Lab                                          ▓▓");
		System.out.println("▓▓	Department of Electrical Engineering,                         ▓▓");
		System.out.println("▓▓	Example University.                                           ▓▓");
		System.out.println("▓▓                                                                  ▓▓");
		System.out.println("▓▓	Jane Example                                                  ▓▓");
		System.out.println("▓▓	jane@lab.example                                              ▓▓");
		System.out.println("▓▓	http://lab.example                                            ▓▓");
		System.out.println("▓▓	2005/08/23                                                    ▓▓");
		System.out.println("▓▓                                                                  ▓▓");
		System.out.println("▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓▓");
		System.out.println(" ");
	
		String str;

		System.out.println("	Please! Entering the Binary file name. ");
		System.out.print("	Binary file name = ");   
		str = readkeying();

		// loc ends at the last dot, so "a.b.bin" gives mainfilename "a.b" and subfilename "bin".
		int loc = -1;
		for(int i=0; i<str.length(); i++){
			if(str.charAt(i) == '.'){
				loc = i;
			}
		}

		// A name with no dot (-1) or starting with a dot (0) exits with status 1 before any file
		// is opened.
		switch(loc){
			case -1:
				System.out.println("	Error! => <filename> error! ");
				System.exit(1);
				break;
			case 0:
				System.out.println("	Error! => <filename> error! ");
				System.exit(1);
				break;
			default:
				mainfilename = str.substring(0,loc);
				subfilename = str.substring(loc+1,str.length());
				filename = str;
				break;
		}

		conv();
		
		System.out.println("	Completed!");
	}

	// Each 4-byte word is written as one hex line, last byte first
	static void conv(){
		FileInputStream fin_b;
		FileWriter fout_a;
		byte[] buffer = new byte[4];

		try{
			fin_b = new FileInputStream(filename);
			fout_a = new FileWriter(mainfilename+".mif");

			// The loop stops at the first read that returns fewer than four bytes, so a final
			// group of one to three bytes produces no line.
			while(fin_b.read(buffer,0,4) == 4){
				// Bytes 01 02 A0 FF in file order give the line "FFA00201".
				fout_a.write(	ZeroExtHex(Integer.toHexString(byte2int_us(buffer[3])),2).toUpperCase() +
						ZeroExtHex(Integer.toHexString(byte2int_us(buffer[2])),2).toUpperCase() +
						ZeroExtHex(Integer.toHexString(byte2int_us(buffer[1])),2).toUpperCase() +
						ZeroExtHex(Integer.toHexString(byte2int_us(buffer[0])),2).toUpperCase() +
						"\n"
				);
			}

			fin_b.close();
			fout_a.close();
		}
		catch (IOException e) {
			// Any I/O failure, such as a missing input file, prints this message and exits with
			// status 1.
			System.out.println("	Error!");
			System.exit(1);
		}
	}

	//User Keyboard Input
	public static String readkeying()
		throws IOException{
			// If the read throws IOException or finds no line, this initial value is returned.
			String str = new String();
			try{
				InputStreamReader ir = new InputStreamReader(System.in);
				BufferedReader in = new BufferedReader(ir);
				String line = in.readLine();
				if(line != null){ str = line; }
			}
			catch (IOException e) {
	
			}
		return str;
	}

	/**
	 * Left-pads with zeros to width characters; ("a", 2) gives "0a", and longer input is returned
	 * unchanged.
	 */
	public static String ZeroExtHex(String instr,int width){
		String outstr = new String();
		// Prepends width minus length zeros, and none when the input is already width characters
		// or longer.
		for(int i=width; i>instr.length();i--){
			outstr = "0" + outstr;
		}
		return (outstr+instr);
	}

	public static int byte2int_us(byte value){
		// Maps a signed byte to 0–255, so -1 gives 255 and -96 gives 160, and toHexString never
		// sees a sign-extended value such as ffffffff.
		if (value<0){ return (256 + value); }
		else{ return value; }
	}
}
