/*
 * BBException that, when built, records a rejected record: it stores a decorator holding the
 * layout fields, the rejected content and, as reason, the message translated for the given key.
 */
package br.com.bb.plugins.gac.excecao;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RegistroRejeitadoTODecorator;

public class RegistroRejeitadoException extends BBException {

	private RegistroRejeitadoTODecorator registroRejeitadoTODecorator;
	
	public RegistroRejeitadoTODecorator getRegistroRejeitadoTODecorator() {
		return registroRejeitadoTODecorator;
	}

	public void setRegistroRejeitadoTODecorator(final RegistroRejeitadoTODecorator registroRejeitadoTODecorator) {
		this.registroRejeitadoTODecorator = registroRejeitadoTODecorator;
	}

	public RegistroRejeitadoException(final String key, final CamposLeiauteTO camposLeiauteTO, final String conteudo) {
		// The key must be set before the decorator is built, because novoRegistroRejeitadoTO reads
		// getMessage, which translates that key. The reason is fixed at this moment and is null
		// when the properties resource is missing.
		setKey(key);
		setRegistroRejeitadoTODecorator(novoRegistroRejeitadoTO(camposLeiauteTO, conteudo));
	}

	private RegistroRejeitadoTODecorator novoRegistroRejeitadoTO(final CamposLeiauteTO camposLeiauteTO, final String conteudo) {
		RegistroRejeitadoTODecorator registro;
		registro = TOFactory.getInstancia().novoRegistroRejeitadoTODecorator();
		registro.setCamposLeiauteTO(camposLeiauteTO);
		registro.setMotivo(getMessage());
		registro.setConteudoDoCampo(conteudo);
		
		return registro;
	}
}
