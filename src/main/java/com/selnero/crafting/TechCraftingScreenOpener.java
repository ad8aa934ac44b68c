/*
 * Holds one static Runnable that open() runs; each register call replaces the previous one, so the
 * last registration wins.
 */
package com.selnero.crafting;

/**
 * 由客户端注册实际的打开逻辑；未注册时调用 open() 不执行任何操作。
 */
public final class TechCraftingScreenOpener {
    private static Runnable opener = () -> {};

    private TechCraftingScreenOpener() {}

    public static void register(Runnable openScreen) {
        opener = openScreen;
    }

    public static void open() {
        opener.run();
    }
}
