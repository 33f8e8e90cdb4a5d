/*
 * JUnit tests that write fixture files into the working directory, call static methods of class
 * test, and compare what they print. Before each test System.out is swapped for an in-memory UTF-8
 * stream, and it is put back afterwards, so output() sees only that test's printing. The tests
 * share emailtest.ini and email.txt on disk, and each one writes or deletes its file first.
 */
package gmail;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class testTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Saved when the instance is built so that restore can reinstate it.
	 */
	PrintStream old = System.out;

	@Before
	public void capture() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@After
	public void restore() {
		System.setOut(old);
	}

	String output() throws Exception {
		// Carriage returns are stripped so expected strings written with \n still match where
		// println ends lines with \r\n.
		return out.toString("UTF-8").replace("\r", "");
	}

	static void write(String name, String text) throws Exception {
		Files.write(new File(name).toPath(), text.getBytes("UTF-8"));
	}

	@Test
	public void mainListsEveryAddress() throws Exception {
		String ini = "username=a\n", list = "";
		// Keys u1 to u40 go into the ini, and the expected list is built in the same order after a
		// count header of 40.
		for (int i = 1; i <= 40; i++) {
			ini += "u" + i + "=user" + i + "@example.com\n";
			list += "user" + i + "@example.com\n";
		}
		write("emailtest.ini", ini);
		test.main(new String[0]);
		assertEquals("共获取地址数：40\n" + list, output());
	}

	@Test
	public void emaddsStopsAtFirstMissingKey() throws Exception {
		// u3 is absent, so u4 must not be printed even though it exists, and the count is 2.
		write("emailtest.ini", "u1=a@example.com\nu2=b@example.com\nu4=d@example.com\n");
		test.emadds();
		assertEquals("共获取地址数：2\na@example.com\nb@example.com\n", output());
	}

	@Test
	public void brtestPrintsEachLine() throws Exception {
		write("email.txt", "a@example.com\nb@example.com\n");
		test.brtest();
		assertEquals("a@example.com\nb@example.com\n", output());
	}

	@Test
	public void brtestPrintsErrorWithoutFile() throws Exception {
		new File("email.txt").delete();
		test.brtest();
		assertTrue(output().startsWith("email.txt"));
		// Expects a single error text that starts with the file name and has no newline.
		assertFalse(output().contains("\n"));
	}

	@Test
	public void protestWritesSettingsBack() throws Exception {
		write("emailtest.ini", "username=me\npassword=pw\nsleep=5\nu1=a@example.com\n");
		test.protest();
		// Expects the three settings printed and then 3, and expects nowsend=3 in the rewritten
		// file alongside the untouched keys.
		assertEquals("me\npw\n5\n3\n", output());
		Properties props = new Properties();
		FileInputStream in = new FileInputStream("emailtest.ini");
		props.load(in);
		in.close();
		assertEquals("3", props.getProperty("nowsend"));
		assertEquals("me", props.getProperty("username"));
		assertEquals("pw", props.getProperty("password"));
		assertEquals("5", props.getProperty("sleep"));
		assertEquals("a@example.com", props.getProperty("u1"));
	}

	/**
	 * With no sleep key in the file, protest is expected to throw NumberFormatException.
	 */
	@Test(expected = NumberFormatException.class)
	public void protestNeedsSleep() throws Exception {
		write("emailtest.ini", "username=me\npassword=pw\n");
		test.protest();
	}
}
