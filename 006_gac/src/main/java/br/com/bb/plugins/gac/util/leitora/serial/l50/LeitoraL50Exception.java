package br.com.bb.plugins.gac.util.leitora.serial.l50;

import java.io.IOException;

/**
 * Extends IOException so that frame errors travel through the same throws clause as port I/O
 * errors.
 */
public class LeitoraL50Exception extends IOException {
    private static final long serialVersionUID = -2298176463412151233L;
    
    /*
     * Construtor sem parâmetros da classe
     */
    public LeitoraL50Exception() {
        super();
    }
    
    /*
     * Construtor com a descrição da exceção
     * @param texto String com a descricao da excecao
     */
    public LeitoraL50Exception(String texto) {
        super(texto);
    } 

}
