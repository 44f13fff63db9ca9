/*
 * Holds the state of the user permission screen, which the actions read and fill in. It keeps the
 * user and segment selection that the queries take as input, plus the result collections those
 * queries return. The listing actions replace result collections through the setters. Checked
 * transactions build up across calls until limpar resets them.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;

import java.util.Collection;

public class VincularPermissaoUsuarioForm extends PluginFormAbstrato {

	/**
	 * Input for the installed services query; it must be set before ListarServicoInstaladoAction
	 * runs.
	 */
	private TipoSegmentoTODecorator tipoSegmentoTODecorator;	
	/**
	 * Transactions checked for linking; VincularPermissaoUsuarioAction sends these to the facade.
	 */
	private Collection<TransacaoTO> listaChecados;	
	private Collection<PermissaoGrupoTO> colecaoPermissaoGrupoUsuario;	
	private UsuarioTO usuarioTO;
	private Collection<TipoSegmentoTO> colecaoTipoSegmento;
	private Collection<ServicoTO> colecaoServicoInstalado;
	private Collection<PermissaoUsuarioTO> colecaoPermissaoUsuario;
	
	/**
	 * Only the two permission collections and the checked list are cleared; the user, segment,
	 * segment types and installed services survive a reset.
	 */
	@Override
	public void limpar() {
		colecaoPermissaoUsuario = null;
		// Clearing this reference makes the next setListaChecados start a fresh list instead of
		// appending.
		listaChecados = null;
		colecaoPermissaoGrupoUsuario = null;
			
	}

	public void setColecaoPermissaoGrupoUsuario(
			Collection<PermissaoGrupoTO> colecaoPermissaoGrupoUsuario) {
		this.colecaoPermissaoGrupoUsuario = colecaoPermissaoGrupoUsuario;
	}

	public Collection<PermissaoGrupoTO> getColecaoPermissaoGrupoUsuario() {
		return colecaoPermissaoGrupoUsuario;
	}

	public UsuarioTO getUsuarioTO() {
		return usuarioTO;
	}

	public void setUsuarioTO(UsuarioTO usuarioTO) {
		this.usuarioTO = usuarioTO;
	}

	/**
	 * @return the listaChecados
	 */
	public Collection<TransacaoTO> getListaChecados() {
		return listaChecados;
	}

	/**
	 * If isReferencia accepts the current list, the new items are appended into that same
	 * collection object rather than replacing it. For example, the current list [A] followed by a
	 * call with [B] gives [A, B]. Because the first collection passed in is kept and later
	 * mutated, the caller's own collection also grows.
	 */
	public void setListaChecados(Collection<TransacaoTO> lista) {		
		if (isReferencia(this.listaChecados)) {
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

	public Collection<PermissaoUsuarioTO> getColecaoPermissaoUsuario() {
		return colecaoPermissaoUsuario;
	}

	public void setColecaoPermissaoUsuario(
			Collection<PermissaoUsuarioTO> colecaoPermissaoUsuario) {
		this.colecaoPermissaoUsuario = colecaoPermissaoUsuario;
	}
}
