/*
 * Runs the converter as a child JVM from compiled classes, with the temporary folder as its
 * working directory. run feeds a file name on standard input, stores the merged output in a shared
 * field and returns the exit code, so each test checks output only after calling run.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Starts the program as its users do: a child java process, the file name on its standard input.
public class binary2asciiTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String output;

	private int run(String name) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-cp", new File("target/classes").getAbsolutePath(), "binary2ascii")
				.directory(tmp.getRoot()).redirectErrorStream(true).start();
		// Closing the stream ends the child's input, so it never waits for more.
		try (OutputStream in = p.getOutputStream()) {
			in.write(name.getBytes(StandardCharsets.UTF_8));
		}
		// Output is read fully before waitFor, so a full pipe cannot stall the child.
		output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return p.waitFor();
	}

	@Test
	public void convertsEachWholeWordLastByteFirst() throws Exception {
		Files.write(tmp.newFile("a.b.bin").toPath(), new byte[] {1, 2, 3, 4, 0, 0x0A, (byte) 0xFF, (byte) 0x80, 0x7F});
		assertEquals(0, run("a.b.bin"));
		assertTrue(output, output.contains("Completed!"));
		// Bytes 1,2,3,4 become 04030201; the trailing 0x7F, a partial word, is dropped, and only
		// the last extension changes.
		assertArrayEquals("04030201\n80FF0A00\n".getBytes(StandardCharsets.US_ASCII),
				Files.readAllBytes(new File(tmp.getRoot(), "a.b.mif").toPath()));
	}

	@Test
	public void refusesBadNamesAndUnreadableFiles() throws Exception {
		assertEquals(1, run(""));
		assertTrue(output, output.contains("<filename> error!"));
		// Both names are rejected and produce no .mif file.
		for (String name : new String[] {"nodot", ".bin"}) {
			Files.write(tmp.newFile(name).toPath(), new byte[] {1, 2, 3, 4});
			assertEquals(name, 1, run(name));
			assertTrue(output, output.contains("<filename> error!"));
			assertFalse(name, String.join(",", tmp.getRoot().list()).contains(".mif"));
		}
		assertEquals(1, run("missing.bin"));
		assertTrue(output, output.contains("Error!"));
		assertFalse(output.contains("Completed!"));
	}
}
