package com.cyvofen.dict.control.database2;

public class PairedIntTable implements IntPairLookup {
    private final int[] forward;
    private final int[] backward;

    /**
     * the both map use same mapping
     * @param data first-second paired int
     */
    public PairedIntTable(int[] data) {
        forward = data;
        backward = data;
    }

    /**
     * init with two separate mapping
     * @param forward forward mapping
     * @param backward backward mapping
     */
    public PairedIntTable(int[] forward, int[] backward) {
        this.forward = forward;
        this.backward = backward;
    }

    @Override
    public int getForward(int key, int defValue) {
        if (key >= forward.length) {
            key = forward.length - 1;
        }
        return forward[key];
    }

    @Override
    public int getBackward(int key, int defValue) {
        if (key >= backward.length) {
            key = backward.length - 1;
        }
        return backward[key];
    }
}
