/*
 * Checks that TestJava.main prints its one line, and that each of MyInstances' two accessors
 * returns a stable instance distinct from the other's.
 */
package com.ji.box.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class TestJavaTest {

    @Test
    public void mainPrintsItsLine() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured as UTF-8, and the original stream is restored in finally even if main
        // throws; trim drops the line ending.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            TestJava.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("**************测试", new String(printed.toByteArray(), StandardCharsets.UTF_8).trim());
    }

    @Test
    public void eachSingletonStyleKeepsItsOwnInstance() {
        assertSame(MyInstances.getInstance(), MyInstances.getInstance());
        assertSame(MyInstances.getInstance2(), MyInstances.getInstance2());
        assertNotSame(MyInstances.getInstance(), MyInstances.getInstance2());
    }
}
