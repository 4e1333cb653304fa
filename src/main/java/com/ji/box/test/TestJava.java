/*
 * Prints one fixed test line to standard output when run as a program.
 */
package com.ji.box.test;

public class TestJava {
    public static void main(String[] args) {
        System.out.println("**************测试");
    }
}
