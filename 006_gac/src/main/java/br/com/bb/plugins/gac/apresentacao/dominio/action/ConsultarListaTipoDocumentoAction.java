/*
 * Builds the list of document types offered for the form's person type. The domain facade supplies
 * the raw collection, entries with type code 10 are dropped, and the filtered list is stored back
 * on the domain form. Along the way it reads the current convenente from the FramePrincipal
 * singleton to derive an identifier text that is passed into the list builder.
 */
package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.util.view.FramePrincipal;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Obtém a colecao de tipodocumento do tipo de pessoa do formulário.
 *
 */
public class ConsultarListaTipoDocumentoAction extends PluginActionAbstrato {

    /**
     * Obtém a colecao de tipodocumento.
     * 
     * @param form
     *            Formulário de domínio
     * @return String vazia
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        TipoPessoaTO pessoaTO = dominioForm.getTipoPessoa();

        Collection<IdentificadorTO> consultarListaTipoDocumento = 
            getDominioFacade().consultarListaTipoDocumento(pessoaTO);
        String textoIdentificador = existeTextoIdentificador();

        Collection<IdentificadorTO> listaTipoDocumento = montarLista(
                consultarListaTipoDocumento, textoIdentificador);

        dominioForm.setListaTipoDocumentoTO(listaTipoDocumento);
        return "";
    }

    /**
     * Monta a lista de tipos de documento, excluindo o tipo de codigo 10.
     */
    private Collection<IdentificadorTO> montarLista(
            final Collection<IdentificadorTO> consultarListaTipoDocumento,
            final String textoIdentificador) {
        // A new list is built, so the facade's collection is left unmodified.
        Collection<IdentificadorTO> listaTipoDocumento = new ArrayList<>();
        for (IdentificadorTO identificadorTO : consultarListaTipoDocumento) {
                // Entries with code 10 are skipped and the rest keep their iteration order; for
                // codes 1, 10, 4 the result holds 1 and 4. The code is read via intValue, so each
                // entry needs a non-null id and code.
                if (identificadorTO.getId().getCodigoTipoDocumento().intValue() != 10) {
                    listaTipoDocumento.add(identificadorTO);
                }
        }
        return listaTipoDocumento;
    }

    /**
     * Obtém o texto identificador do convenente atual, ou vazio se não houver.
     */
    private String existeTextoIdentificador() {
        ConvenenteTO convenenteTO = FramePrincipal.getInstance().getConvenente();
        String textoIdentificador = "";
        // Each link of convenente, identificador, id and text is checked with isReferencia before
        // the next is dereferenced. A missing link at any level leaves the result as the empty
        // string instead of failing.
        if (convenenteTO != null
                && isReferencia(convenenteTO.getIdentificadorTO())
                && isReferencia(convenenteTO.getIdentificadorTO().getId())
                && isReferencia(convenenteTO.getIdentificadorTO().getId().getTextoIdentificador())) {
            textoIdentificador = convenenteTO.getIdentificadorTO().getId().getTextoIdentificador();
        }
        return textoIdentificador;
    }

    /**
     * getDominioFacade.
     * 
     * @return DominioFacade.
     */
    private DominioFacade getDominioFacade() {
        return getFacadeFactory().novoDominioFacade();
    }
}
