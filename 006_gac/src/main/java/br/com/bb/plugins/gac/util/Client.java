/*
 * Defines a JFrame subclass whose constructor and runClient method perform no actions.
 */
package br.com.bb.plugins.gac.util;

import javax.swing.JFrame;

public class Client extends JFrame {
    public Client( String host ) {

    }

    public void runClient() {
    }
}
