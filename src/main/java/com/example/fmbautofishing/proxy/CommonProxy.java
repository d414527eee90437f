/*
 * Base proxy whose preInit does nothing unless a subclass overrides it.
 */
package com.example.fmbautofishing.proxy;

public class CommonProxy {

    public void preInit() {
    }
}
