/*
 * Fills a combo with layout types in four ways. Each runs the layout query on a new form and then
 * builds a fresh model. carregar and carregarQuantoTextoIdentificadorIgualDBT keep only layouts
 * whose trimmed service id is "DBT". carregarComTipoOperacao keeps those whose service id equals
 * the current plugin access controller's service. carregarComTiposLeiautesExportacao keeps export
 * layouts described as "Recebimento" or "Cliente" and blanks their operation text. No blank entry
 * is added, so the first remaining layout is selected.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoLeiauteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxTipoLeiaute extends BBJComboBox {
	public void carregar() {
		DominioForm dominioForm = getDominioForm();
		getConsultarListaTipoLeiauteAction().executar(dominioForm);
		
		preencherCombo(dominioForm.getListaTipoLeiaute());
	}
	
	
	public void carregarComTiposLeiautesExportacao(){
		DominioForm dominioForm = getDominioForm();
		getConsultarListaTipoLeiauteAction().executar(dominioForm);
		// The export filter runs first; preencherComboExportacao then only clears the operation
		// text on what passed.
		Collection<TipoLeiauteTO> listaFiltrada = filtrarLitaTipoLeiaute(dominioForm.getListaTipoLeiaute());
		preencherComboExportacao(listaFiltrada);
		
		
	}
	
	
	
	
	/**
	 * The list is filtered on trimmed "DBT", then preencherCombo filters again on trimmed "DBT",
	 * so every entry that passes the first filter is kept by the second.
	 */
	public void carregarQuantoTextoIdentificadorIgualDBT() {
		DominioForm dominioForm = getDominioForm();
		getConsultarListaTipoLeiauteAction().executar(dominioForm);
		Collection<TipoLeiauteTO> listaFiltrada = filtrarLitaComTextoIdentificadorIgualDBT(dominioForm.getListaTipoLeiaute());
		
		
		
		preencherCombo(listaFiltrada);
	}
	
	public void carregarComTipoOperacao(){
		DominioForm dominioForm = getDominioForm();
		getConsultarListaTipoLeiauteAction().executar(dominioForm);
		
		preencherComboComTipoOperacao(dominioForm.getListaTipoLeiaute());
	}
	

	
	public void preencherComboExportacao(Collection<TipoLeiauteTO> listaFiltrada){
		
		ArrayList<TipoLeiauteTO>  listatemp= new ArrayList<TipoLeiauteTO>();

		// Blanks textoTipoOperacao on the passed objects themselves, so anything else holding
		// those objects also sees the empty text. No filtering happens here.
		for (TipoLeiauteTO lista : listaFiltrada) {
			
				lista.setTextoTipoOperacao("");
				listatemp.add(lista);
					
		}
		
		setModel(getDefaultComboBoxModel( listatemp ));
		
		}
	
	public void preencherComboComTipoOperacao(Collection<TipoLeiauteTO> listaTipoDocumento){
		
		ArrayList<TipoLeiauteTO>  listatemp= new ArrayList<TipoLeiauteTO>();

		for (TipoLeiauteTO lista : listaTipoDocumento) {
			
				// Compares without trim, unlike the DBT filter, so a service id of "DBT " does not
				// equal "DBT". It also asks the factory for a new controller on every pass of the
				// loop.
				if(lista.getServicoTO().getTextoIdentificadorServico().equals(FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getServico()))
				listatemp.add(lista);
					
		}
		
		setModel(getDefaultComboBoxModel( listatemp ));
		
		}
	
	/**
	 * Whatever is passed in, only layouts whose trimmed service id is "DBT" survive.
	 */
	private void preencherCombo(Collection<TipoLeiauteTO> listaTipoDocumento) {
		
		ArrayList<TipoLeiauteTO>  listatemp= new ArrayList<TipoLeiauteTO>();

		for (TipoLeiauteTO lista : listaTipoDocumento) {
			
				if(lista.getServicoTO().getTextoIdentificadorServico().trim().equals("DBT"))
				listatemp.add(lista);
					
		}
		
		setModel(getDefaultComboBoxModel( listatemp ));
	}
	 
	private DefaultComboBoxModel getDefaultComboBoxModel(
			Collection<TipoLeiauteTO> listaTipoLeiaute) {
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaTipoLeiaute);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}
	
	public Collection<TipoLeiauteTO> filtrarLitaComTextoIdentificadorIgualDBT(
			Collection<TipoLeiauteTO> listaTipoLaiaute ){
		Collection<TipoLeiauteTO> listaFiltrada = new ArrayList<TipoLeiauteTO>();
		for (TipoLeiauteTO lista : listaTipoLaiaute) {
			if(lista.getServicoTO().getTextoIdentificadorServico().trim()
					.equals("DBT")){
				listaFiltrada.add(lista);
			}
			
		}
		return listaFiltrada;
	} 
	
	/**
	 * 
	 * @param listaTipoLaiaute
	 * @return
	 * método usado para filtrar tipos de tiposLeiaute por  "TipoOperacao" == EXPORTACAO
	 */
	public Collection<TipoLeiauteTO> filtrarLitaTipoLeiaute(
			Collection<TipoLeiauteTO> listaTipoLaiaute ){
		Collection<TipoLeiauteTO> listaFiltrada = new ArrayList<TipoLeiauteTO>();
		for (TipoLeiauteTO lista : listaTipoLaiaute) {
			// The operation type is trimmed but the description is not. " EXPORTACAO " with
			// "Cliente" is kept, while "EXPORTACAO" with "Cliente " is dropped.
			if(lista.getTextoTipoOperacao().trim()
					.equals("EXPORTACAO") &&
					(lista.getTextoDescricaoTipoLeiaute().equals("Recebimento") ||lista.getTextoDescricaoTipoLeiaute().equals("Cliente"))){
				
				listaFiltrada.add(lista);
			}
			
		}
		return listaFiltrada;
	} 
	
	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<TipoLeiauteTO> listaTipoLeiaute){
		return new DefaultComboBoxModel( listaTipoLeiaute.toArray() );
	}
	
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel){
		// DefaultComboBoxModel.getElementAt returns null for an out-of-range index. An empty
		// filtered list therefore leaves the combo with no selection instead of throwing.
		defaultComboBoxModel.setSelectedItem( defaultComboBoxModel.getElementAt(0));
	}
	
	
	
	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaTipoLeiauteAction getConsultarListaTipoLeiauteAction(){
		return ActionFactory.getInstancia().novoConsultarListaTipoLeiauteAction();
	}
	
}
