/*
 * Holds the data passed between the permission-binding screen and its actions for one user group.
 * The view puts the selected group, the chosen segment and the checked transactions into it. The
 * listing actions fill in the segment, installed-service and group-permission collections, which
 * the view then reads back. One instance is reused across several action calls, so each setter
 * overwrites the value left by the previous call, except for the checked-items list, which grows.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;

import java.util.Collection;

public class VincularPermissaoGrupoUsuarioForm extends PluginFormAbstrato {

	private TipoSegmentoTODecorator tipoSegmentoTODecorator;
	/**
	 * Raw collection of the checked transaction items read from the permissions panel; unlike the
	 * other fields, it is filled by appending.
	 */
	private Collection listaChecados;
	private GrupoUsuarioTO grupoUsuarioTO;
	private Collection<TipoSegmentoTO> colecaoTipoSegmento;
	private Collection<PermissaoGrupoTO> colecaoPermissaoGrupoUsuario;
	private Collection<ServicoTO> colecaoServicoInstalado;
	
	public GrupoUsuarioTO getGrupoUsuarioTO() {
		return grupoUsuarioTO;
	}
	
	public void setGrupoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO) {
		this.grupoUsuarioTO = grupoUsuarioTO;
	}
	
	public Collection getListaChecados() {
		return listaChecados;
	}

	/**
	 * When isReferencia reports a current collection, the new items are appended to it and the
	 * stored collection is kept, so repeated calls add up. Otherwise the argument itself is
	 * stored. In the append case a null argument throws NullPointerException from addAll.
	 */
	public void setListaChecados(Collection lista) {
		if( isReferencia(this.listaChecados)) {
			this.listaChecados.addAll(lista);
		}else {
			this.listaChecados = lista;
		}
		
	}

	public void setColecaoTipoSegmento(Collection<TipoSegmentoTO> consultarTipoSegmento) {
		this.colecaoTipoSegmento = consultarTipoSegmento;
	}

	public Collection<TipoSegmentoTO> getColecaoTipoSegmento() {
		return colecaoTipoSegmento;
	}

	public void setColecaoServicoInstalado(Collection<ServicoTO> colecao) {
		this.colecaoServicoInstalado = colecao;
	}

	public Collection<ServicoTO> getColecaoServicoInstalado() {
		return colecaoServicoInstalado;
	}

	public TipoSegmentoTODecorator getTipoSegmentoTODecorator() {
		return tipoSegmentoTODecorator;
	}

	public void setTipoSegmentoTODecorator(TipoSegmentoTODecorator tipoSegmentoTODecorator) {
		this.tipoSegmentoTODecorator = tipoSegmentoTODecorator;
	}

	public Collection<PermissaoGrupoTO> getColecaoPermissaoGrupoUsuario() {
		return colecaoPermissaoGrupoUsuario;
	}

	public void setColecaoPermissaoGrupoUsuario(Collection<PermissaoGrupoTO> colecaoPermissaoGrupoUsuario) {
		this.colecaoPermissaoGrupoUsuario = colecaoPermissaoGrupoUsuario;
	}

}
