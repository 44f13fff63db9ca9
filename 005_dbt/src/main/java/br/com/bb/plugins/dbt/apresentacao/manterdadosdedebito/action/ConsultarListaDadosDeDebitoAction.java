package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fills the form's pager with either debit identifiers or client group data, depending on
 * isListaDeClientes.
 */
@SuppressWarnings("serial")
public class ConsultarListaDadosDeDebitoAction extends DBTPluginActionAbstrato {
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterDadosDeDebitoForm manterDadosDeDebitoForm = (ManterDadosDeDebitoForm)form;
		
		//Controle para saber se a consulta é de Dados de Débito ou atribuição de grupo de cliente 
		//Case seja Diferente de Atribuição de Grupo de cliente que chama o método para retornar os
		//Dados de Débito
		if(!manterDadosDeDebitoForm.isListaDeClientes()){
			
	        //Responsável pela consulta de Dados de Débito (IdentificadorClienteDebito)
			IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator = manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator();
			
			//Filtra a consulta pelo convenente selecionado
			identificadorClienteDebitoTODecorator.getConvenioDebitoTO().getId().setCodigoPessoaConvenente(getConvenenteSelecionado().getCodigoPessoaConvenente());
			
			
			// The payer filter must be set on the decorator before this call, or the query runs
			// without it.
			manterDadosDeDebitoForm.setPaginadorTO(getManterDadosDeDebitoFacade().consultar(identificadorClienteDebitoTODecorator));
			
			// The record total is copied from the pager just returned, so it matches the page
			// loaded.
			manterDadosDeDebitoForm.setTotalDeRegistros(manterDadosDeDebitoForm.getPaginadorTO().getTotalDeRegistros());
			
		}
		else{
			//Controle para consultar Dados de Cliente
			ManterClienteFacade facade = getDBTFacadeFactory().novoManterClienteFacade();
			
			// Limits the client query to the "DBT" service.
			manterDadosDeDebitoForm.getManterClienteForm().getConvenentePessoaTODecorator().setTextoIdentificadorServico("DBT");
			
			//Passa os dados da página atual para a consulta!
			manterDadosDeDebitoForm.getManterClienteForm().getConvenentePessoaTODecorator().setPaginaAtual(manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator().getPaginaAtual());
			
			//***** Ordenação define qual coluna a lista vai ser ordenada e o tipo dessa ordenação!!! Ascendente ou Descendente
			if(manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator() != null && manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator().getNomeColunaOrdenada() != null){
				
				// Column and direction are copied as a pair from the debit decorator so the client
				// query sorts the same way.
				manterDadosDeDebitoForm.getManterClienteForm().getConvenentePessoaTODecorator().setNomeColunaOrdenada(manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator().getNomeColunaOrdenada());
				
				manterDadosDeDebitoForm.getManterClienteForm().getConvenentePessoaTODecorator().setTipoOrdenacao(manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator().getTipoOrdenacao());
			}
			else{
				//Sem coluna de ordenação, limpa as duas notações e a consulta não ordena nada
				manterDadosDeDebitoForm.getManterClienteForm().getConvenentePessoaTODecorator().setNomeColunaOrdenada(null);
				manterDadosDeDebitoForm.getManterClienteForm().getConvenentePessoaTODecorator().setTipoOrdenacao(null);
			}
			
			// The client query reuses this form's pager and total, so both branches feed the same
			// paging screen.
			manterDadosDeDebitoForm.setPaginadorTO(facade.consultarIdentificadorClienteDebitoEGrupos(manterDadosDeDebitoForm.getManterClienteForm().getConvenentePessoaTODecorator()));
			
			//Quantidade de registros para a paginação
			manterDadosDeDebitoForm.setTotalDeRegistros(manterDadosDeDebitoForm.getPaginadorTO().getTotalDeRegistros());
		}
		
		// Both branches end with an empty string.
		return "";
	}
	
	private void ordenarLista(List<IdentificadorClienteDebitoTO> lista){
		 Collections.sort(lista, new Comparator<IdentificadorClienteDebitoTO>()
        {
			public int compare(IdentificadorClienteDebitoTO o1, IdentificadorClienteDebitoTO o2) {
				return o1.getConvenioDebitoTO().getConvenioTO().getNumeroConvenio().compareTo(o2.getConvenioDebitoTO().getConvenioTO().getNumeroConvenio()) ;
			}
  
         });
	}
	
	/**
	 * The payer comes from the access controller each time it is called, not from the form.
	 */
	private ConvenenteTO getConvenenteSelecionado(){
		
		return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
	}

	private ManterDadosDeDebitoFacade getManterDadosDeDebitoFacade(){
		
		return getDBTFacadeFactory().novoManterDadosDeDebitoFacade();
	}
}
