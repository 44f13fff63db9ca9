package br.com.bb.plugins.gac.apresentacao.configurarexpurgo.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.form.ConfigurarExpurgoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarExpurgoFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.util.HashMap;

import javax.swing.JOptionPane;

/**
 *	Responsavel por alterar as configuracoes de expurgo dos aplicativos instalados
 *    
 */
public class AlterarExpurgoAction extends PluginActionAbstrato 
{

    /**
     * {@inheritDoc}
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException 
    {
        ConfigurarExpurgoForm configurarExpurgoForm = (ConfigurarExpurgoForm)form;
        // Nothing is saved unless the user confirms; any other answer leaves the form's
        // configuration untouched.
        int perg = BBJPopupMensagem.exibirMensagemPergunta("Confirmar alterações nas configurações do expurgo?");
        if (perg == JOptionPane.OK_OPTION)
        {
            // Any failure in reading the form or in the update is printed and passed on to the
            // caller, so the success message is skipped.
            try
            {
                HashMap<String, ServicoTO> cfgExpurgo = configurarExpurgoForm.getConfiguracaoExpurgo();
                getConfigurarExpurgoFacade().atualizarExpurgo(cfgExpurgo);
                BBJPopupMensagem.exibirMensagemSucesso("As configuração do expurgo foram alteradas com sucesso.");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                if (ex instanceof BBException)
                {
                    throw (BBException) ex;
                }
                throw new RuntimeException(ex);
            }
        }

        // Returns an empty string both after saving and after the user declines.
        return "";
    }
    
    
    /**
     * Método Getter para a criação de uma instancia de ConfigurarExpurgoFacade.
     * @return ConfigurarExpurgoFacade
     */
    private ConfigurarExpurgoFacade getConfigurarExpurgoFacade() 
    { 
        return getFacadeFactory().novoConfigurarExpurgoFacade();
    }
}
