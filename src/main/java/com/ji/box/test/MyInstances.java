/*
 * Gives two ways to reach a shared MyInstances object: a nested holder class whose static field is
 * created on first access, and double-checked locking on a separate outer field.
 */
package com.ji.box.test;

public class MyInstances {
    private static  MyInstances sMyInstances;

    private MyInstances() {}

    public static class InstancesInner{
        public static MyInstances sMyInstances = new MyInstances();
    }

    public static MyInstances getInstance(){
        return InstancesInner.sMyInstances;
    }

    /**
     * Fills the outer field, not the holder's, so it returns a different object from getInstance.
     */
    public static MyInstances getInstance2() {
        if(sMyInstances == null){
            synchronized (MyInstances.class){
                if(sMyInstances == null){
                    sMyInstances = new MyInstances();
                }
            }
        }
        return sMyInstances;
    }
}
