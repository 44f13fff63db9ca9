/*
 * Holds the backup screen's input and shares it with the business layer through one
 * ControleCopiaSegurancaTODecorator. The destination directory text and the progress notifier are
 * not stored here; they are read and written straight through that object. The getter creates the
 * object on first use, so none of the delegating accessors sees a null decorator. The validators
 * put both a required check and an existence check on the directory property, and deleteObserver
 * lets the view clear earlier listeners before it registers again.
 */
package br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilNotificador;

public class GerarCopiaSegurancaForm extends PluginFormAbstrato {


    private ControleCopiaSegurancaTODecorator controleCopiaSegurancaTODecorator;
    private String mensagem;
    
    
    /**
     * The decorator is created through the TO factory whenever isReferencia rejects the current
     * value, so a setter given null is replaced by a fresh object on the next read.
     */
    public ControleCopiaSegurancaTODecorator getControleCopiaSegurancaTODecorator() {
    	
        if (!isReferencia(this.controleCopiaSegurancaTODecorator)) {
            this.controleCopiaSegurancaTODecorator = getTOFactory().novoControleCopiaSegurancaTODecorator();
        }
        return controleCopiaSegurancaTODecorator;
    }

    public void setControleCopiaSegurancaTODecorator(
            ControleCopiaSegurancaTODecorator controleCopiaSegurancaTODecorator) {
        
        this.controleCopiaSegurancaTODecorator = controleCopiaSegurancaTODecorator;
    }

    
    public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public UtilNotificador getNotificaCopiaSeguranca() {
    	
        return getControleCopiaSegurancaTODecorator().getNotificaCopiaSeguranca();
    }

    public void setNotificaCopiaSeguranca(UtilNotificador notificaCopiaSeguranca) {
        
        getControleCopiaSegurancaTODecorator().setNotificaCopiaSeguranca(notificaCopiaSeguranca);
    }
    
    @Override
    public void doCarregarValidadores() {
    	
    	// The property name must match both the accessor pair below and the name the view gives
    	// its text component.
    	adicionarValidadorDeObrigatoriedadeParaString("textoNomeDiretorioArquivo", "diretório de destino");
    	adicionarValidadorDeExistenciaDeFile("textoNomeDiretorioArquivo");
    }
    
    protected UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}
    
    public String getTextoNomeDiretorioArquivo() {
    	
        return getControleCopiaSegurancaTODecorator().getTextoNomeDiretorioArquivo();
    }
    
    public void setTextoNomeDiretorioArquivo(String textoNomeDiretorioArquivo) {
    	
        getControleCopiaSegurancaTODecorator().setTextoNomeDiretorioArquivo(textoNomeDiretorioArquivo);
    }
    private ServicoTODecorator servicoTODecorator;
	private RecebimentoDebitoTODecorator recebimentoDebitoTODecorator;
    
    public ServicoTODecorator getServicoTODecorator() {
	    // This decorator is built on first read like the control decorator, whereas
	    // getRecebimentoDebitoTODecorator returns null until its setter runs.
	    if (this.servicoTODecorator == null) {
            this.servicoTODecorator = getTOFactory().novoServicoTODecorator();
        }
    	return servicoTODecorator;
	}

	public void setServicoTODecorator(ServicoTODecorator servicoTODecorator) {
		this.servicoTODecorator = servicoTODecorator;
	}
	
	public RecebimentoDebitoTODecorator getRecebimentoDebitoTODecorator() {
        return recebimentoDebitoTODecorator;
    }

    public void setRecebimentoDebitoTODecorator(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator) {
        this.recebimentoDebitoTODecorator = recebimentoDebitoTODecorator;
    }

	public void deleteObserver() {
		// Each getNotificaCopiaSeguranca call goes back through the decorator; observers are
		// removed only when a notifier exists and has at least one.
		if ((getNotificaCopiaSeguranca() != null) && (getNotificaCopiaSeguranca().countObservers() > 0)) {
			getNotificaCopiaSeguranca().deleteObservers();
		}
	}

}
