/*
 * Fills an AmbienteOperacional with a fixed station name; no database is accessed.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.AmbienteOperacional;

public class AmbienteOperacionalBD {

public AmbienteOperacionalBD() {
	super();
}

public void obter(AmbienteOperacional ambienteOperacional) {
	ambienteOperacional.setEstacao("Estacao");
}
}
