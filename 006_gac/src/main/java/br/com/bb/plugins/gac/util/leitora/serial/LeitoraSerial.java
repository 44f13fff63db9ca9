package br.com.bb.plugins.gac.util.leitora.serial;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.util.Hashtable;

public abstract class LeitoraSerial extends Leitora {
    /** conjunto de portas seriais */
    private Hashtable portasSeriais = new Hashtable();
    
    protected LeitoraSerial() {
    }
    
    /**
     * Método para finalizar porta serial
     * @param portaSerial porta serial a ser finalizada
     * @throws Exception caso ocorra um erro ao finalizar a porta serial
     */
    protected abstract void finalizarPortaSerial(SerialPort portaSerial)
    throws Exception;
    
    /**
     * Método para inicializar porta serial
     * @param portaSerial porta serial a ser inicializada
     * @throws Exception caso ocorra um erro ao inicializar a porta serial
     */
    protected abstract void inicializarPortaSerial(SerialPort portaSerial)
    throws Exception;
    
    /**
     * Método para finalizar a porta
     * @param identificadorPorta identificador da porta a ser finalizada
     * @throws Exception caso não seja possível finalizar a porta
     */
    protected final void finalizarPorta(CommPortIdentifier identificadorPorta)
    throws Exception {
        // Closes only serial ports that inicializarPorta opened. The entry is never removed from
        // the map, so the closed port stays stored under its name.
        if (identificadorPorta.getPortType() == CommPortIdentifier.PORT_SERIAL) {
            SerialPort portaSerial =
            (SerialPort) portasSeriais.get(identificadorPorta.getName());
            if (portaSerial != null)
                finalizarPortaSerial(portaSerial);
        }
    }
    
    /**
     * Método para inicializar a porta
     * @param identificadorPorta identificador da porta a ser inicializada
     * @throws Exception caso não seja possível inicializar a porta
     */
    protected final void inicializarPorta(CommPortIdentifier identificadorPorta)
    throws Exception {
        if (identificadorPorta.getPortType() == CommPortIdentifier.PORT_SERIAL) {
            // Opens every serial port the system finds, waiting up to 10000 ms for each one. A
            // port that is busy throws, and the caller logs this and moves on to the next port.
            SerialPort portaSerial =
            (SerialPort) identificadorPorta.open(getClass().getName(), 10000);
            inicializarPortaSerial(portaSerial);
            // The port goes into the map only after it is configured, so a port whose setup fails
            // is never closed later.
            portasSeriais.put(identificadorPorta.getName(), portaSerial);
        }
    }
}
