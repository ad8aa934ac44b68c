/*
 * Runs the program's main with argument 5 while System.out goes into a buffer. It then checks that
 * the first printed line reports two entrypoints and the last reports five ticks. The finally
 * block puts the console back even if main throws.
 */
package com.selnero;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Main;

class StartTest {
	@Test
	void startRunsEntrypointsAndTicksAndReports() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Main.main(new String[] {"5"});
		} finally {
			System.setOut(console);
		}
		List<String> lines = out.toString().lines().toList();
		assertEquals("Entrypoints run: 2", lines.get(0));
		assertEquals("Ticks run: 5", lines.get(lines.size() - 1));
	}
}
