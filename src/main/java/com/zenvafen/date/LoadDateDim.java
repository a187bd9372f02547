/*
 * Hands the command-line arguments to a Util, then runs its loadDateDim, exiting with status 1 on
 * IOException.
 */
package com.zenvafen.date;

import java.io.IOException;

public class LoadDateDim {

    public static void main(String[] args) {
        Util u1 = new Util();
        u1.initCmdLineArguments(args);
        try {
            u1.loadDateDim();
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
