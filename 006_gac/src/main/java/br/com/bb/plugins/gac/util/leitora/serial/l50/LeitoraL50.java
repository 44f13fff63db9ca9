package br.com.bb.plugins.gac.util.leitora.serial.l50;

import br.com.bb.plugins.gac.util.leitora.serial.LeitoraSerial;

import gnu.io.CommPort;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LeitoraL50 extends LeitoraSerial {
    /** Indica o início da transmissão */
    private static final int ASCII_STX = 2;
    
    /** Indica o fim da transmissão */
    private static final int ASCII_ETX = 3;
    
    /** Indica o sucesso na leitura com informações sobre checksum */
    private static final int ASCII_ACK = 6;
    
    /** Indica erro na leitura com informações sobre checksum */
    private static final int ASCII_NAK = 21;
    
    /*
     * Buffer para leitura
     */
    private StringBuffer bufferLeitura = new StringBuffer();
    
    /**
     * Conteudo para verificação
     */
    private int csum = 0;
    
    /** Indica se a leitura foi iniciada */
    private boolean leituraIniciada = false;
    
    /** Indica se a leitura foi finalizada */
    private boolean leituraTerminada = false;
    
    /** Herdado do SerialPortEventListener */
    private SerialPortEventListener l50Listener = new SerialPortEventListener() {
        public void serialEvent(SerialPortEvent eventoPortaSerial) {
            SerialPort portaSerial =
            (SerialPort) eventoPortaSerial.getSource();
            try {
                atualizarConteudo(portaSerial);
            } catch (Exception e) {
                System.err.println(e);
                erroLeitura(portaSerial);
            }
        }
    };
    
    /**
     * Método para finalizar porta
     */
    protected final void finalizarPortaSerial(SerialPort portaSerial) throws Exception {
        portaSerial.close();
    }
    
    /**
     * Método para inicializar porta
     */
    protected final void inicializarPortaSerial(SerialPort portaSerial) throws Exception {
        // 2400 baud, 7 data bits, even parity, 1 stop bit. These settings must match the device or
        // the frame bytes will not decode.
        portaSerial.setSerialPortParams(2400, SerialPort.DATABITS_7, SerialPort.STOPBITS_1, SerialPort.PARITY_EVEN);
        portaSerial.addEventListener(l50Listener);
        portaSerial.notifyOnDataAvailable(true);
    }
    
    /*
     * Conteudo lido pela leitora
     */
    private void atualizarConteudo(SerialPort portaSerial) throws IOException {
        // One event can hold part of a frame or more than one frame. The parsing state is kept in
        // fields so a frame can span several events.
        byte[] bytes = lerPorta(portaSerial);
        for (int i = 0; i < bytes.length; i++) {
            // The byte after ETX is the checksum. It is the XOR of the data bytes and ETX, reduced
            // to 7 bits. For example, data "A" (0x41) followed by ETX (0x03) gives 0x42. Any bytes
            // after the checksum in the same read are dropped.
            if (leituraTerminada) {
                if ((csum & 127) != bytes[i])
                    throw new LeitoraL50Exception("Checksum não confere");
                sucessoLeitura(portaSerial);
                break;
            }
            switch (bytes[i]) {
                case ASCII_STX:
                    if (leituraIniciada)
                        throw new LeitoraL50Exception("Recebido ASCII_STX duas vezes sem ter recebido ASCII_ETX");
                    leituraIniciada = true;
                    break;
                    case ASCII_ETX:
                        if (!leituraIniciada)
                            throw new LeitoraL50Exception("Recebido ASCII_ETX sem ter recebido ASCII_STX");
                        leituraTerminada = true;
                        // ETX itself is part of the checksum, but STX is not.
                        csum ^= bytes[i];
                        break;
                        case ASCII_ACK:
                            break;
                        case ASCII_NAK:
                            // Any thrown exception reaches erroLeitura, which resets the state and
                            // sends NAK back.
                            throw new LeitoraL50Exception("Recebido ASCII_NAK");
                        default:
                            if (!leituraIniciada)
                                throw new LeitoraL50Exception("Recebido caractere inválido");
                            bufferLeitura.append((char) bytes[i]);
                            csum ^= bytes[i];
            }
        }
    }
    
    /**
     * Método para notificar que não foi possível realizar a leitura
     * @param portaSerial porta serial
     */
    private void erroLeitura(SerialPort portaSerial) {
        limpar();
        try {
            OutputStream os = portaSerial.getOutputStream();
            os.write(ASCII_NAK);
            os.flush();
        } catch (IOException ioe) {
            // não pôde sinalizar o erro
        }
    }
    
    /**
     * Método para ler a porta
     * @param porta porta
     * @return bytes lidos na porta
     * @throws IOException caso ocorra um erro ao ler a porta
     */
    private byte[] lerPorta(CommPort porta) throws IOException {
        InputStream is = porta.getInputStream();
        // Reads only what is available right now, and this can be zero bytes.
        byte[] bytes = new byte[is.available()];
        is.read(bytes);
        return bytes;
    }
    
    /*
     * Método privado para limpar o buffer de leitura e as variáveis
     */
    private void limpar() {
        csum = 0;
        leituraIniciada = false;
        leituraTerminada = false;
        bufferLeitura.delete(0, bufferLeitura.length());
    }
    
    /*
     * Notifica sucesso na leitura
     */
    private void sucessoLeitura(SerialPort portaSerial) throws IOException {
        OutputStream os = portaSerial.getOutputStream();
        os.write(ASCII_ACK);
        os.flush();
        // ACK is sent before the listeners are called. If the write fails, the caller treats it as
        // a read error.
        notificarLeitoraListeners(bufferLeitura.toString());
        limpar();
    }
}
