/*
 * Holds the data that the system-update screens share: installed applications read from the
 * database, applications offered for update or installation, the basic-module updates, the raw
 * lists chosen for install and update, and a download component. setListaAplicativosInstalados is
 * the only method with logic. It keeps the given records unchanged and derives display rows from
 * them, formatting both dates. Every other member only stores or returns a reference, so callers
 * and the form share the same list objects.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoInstaladoBO;
import br.com.bb.plugins.gac.util.swing.componente.BBFileDownLoad;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AtualizarSistemaForm extends PluginFormAbstrato
{
	
	/**
	 * Records exactly as received, including the entry left out of listaAplicativosInstalados;
	 * setListaAplicativosInstalados replaces both lists together, while
	 * setListaAplicativosBancoDados replaces only this one.
	 */
	private List<ServicoControleTO> listaAplicativosBancoDados = null;
	/**
	 * Display rows derived from listaAplicativosBancoDados; null until
	 * setListaAplicativosInstalados runs.
	 */
	private List<AplicativoInstaladoBO> listaAplicativosInstalados = null;
	private List<AplicativoDisponivelAtualizacaoBO> listaAplicativosDisponiveisAtualizacao = null;
	private List<AplicativoDisponivelInstalacaoBO> listaAplicativosDisponiveisInstalacao = null;
	/**
	 * Raw lists with no element type; the download popup fills both from its context's install and
	 * update lists just before running the save action.
	 */
	private List aplicativosInstalados = null;
	private List aplicativosAtualizados = null;
	private BBFileDownLoad fileDownload = null;
	private List<AplicativoDisponivelAtualizacaoBO> listaModuloBasicoParaAtualizar = null;

	
	public AtualizarSistemaForm(){
        super();
       
    }

	public List<AplicativoInstaladoBO> getListaAplicativosInstalados() {
		return listaAplicativosInstalados;
	}

	public List<AplicativoDisponivelInstalacaoBO> getListaAplicativosDisponiveisInstalacao() {
		return listaAplicativosDisponiveisInstalacao;
	}

	public List<AplicativoDisponivelAtualizacaoBO> getListaAplicativosDisponiveisAtualizacao() {
		return listaAplicativosDisponiveisAtualizacao;
	}
	
	/**
	 * The list must be non-null, since it is iterated at once. Each call builds a fresh row list,
	 * so earlier display rows are dropped, and input order is kept. Example: three records, one of
	 * them the package named in the literal below, give three stored records and two display rows.
	 */
	public void setListaAplicativosInstalados(List<ServicoControleTO> lista) {
		listaAplicativosBancoDados = lista;
		listaAplicativosInstalados = new ArrayList<AplicativoInstaladoBO>();
		Iterator<ServicoControleTO> iterator = lista.iterator();
		
		while (iterator.hasNext()) {
			ServicoControleTO servicoControleTO = iterator.next();
			
			// Package date and download date both pass through formatarData; name, description,
			// version and installer user are copied as they are.
			AplicativoInstaladoBO aplicativoInstaladoBO = new AplicativoInstaladoBO(servicoControleTO.getNomePacote(), 
					servicoControleTO.getDescricaoPacote(),
					servicoControleTO.getVersaoPacote(),
					formatarData(servicoControleTO.getDataPacote()),
					formatarData(servicoControleTO.getDataDownload()),
					servicoControleTO.getNomeUsuarioInstalador());
			
			// o módulo básico não aparece na lista de instalados
			if(!servicoControleTO.getNomePacote().equals("BB GestãoMax")){
				listaAplicativosInstalados.add(aplicativoInstaladoBO);
			}
		}
	}
	
	public List<ServicoControleTO> getListaAplicativosBancoDados() {
		return listaAplicativosBancoDados;
	}
	
	public void setListaAplicativosBancoDados(List<ServicoControleTO> listaAplicativosBancoDados) {
		this.listaAplicativosBancoDados = listaAplicativosBancoDados;
	}
	
	public void setListaAplicativosDisponiveisAtualizacao(List<AplicativoDisponivelAtualizacaoBO> listaAplicativosDisponiveisAtualizacao) {
		this.listaAplicativosDisponiveisAtualizacao = listaAplicativosDisponiveisAtualizacao;
	}
	
	public void setListaAplicativosDisponiveisInstalacao(List<AplicativoDisponivelInstalacaoBO> listaAplicativosDisponiveisInstalacao) {
		this.listaAplicativosDisponiveisInstalacao = listaAplicativosDisponiveisInstalacao;
	}

	public BBFileDownLoad getFileDownload() {
		return fileDownload;
	}

	public void setFileDownload(BBFileDownLoad fileDownload) {
		this.fileDownload = fileDownload;
	}

	public List getAplicativosAtualizados() {
		return aplicativosAtualizados;
	}

	public void setAplicativosAtualizados(List aplicativosAtualizados) {
		this.aplicativosAtualizados = aplicativosAtualizados;
	}

	public List getAplicativosInstalados() {
		return aplicativosInstalados;
	}

	public void setAplicativosInstalados(List aplicativosInstalados) {
		this.aplicativosInstalados = aplicativosInstalados;
	}

	public void setListaModuloBasicoParaAtualizar(List<AplicativoDisponivelAtualizacaoBO> listaModuloBasicoParaAtualizar) {
		this.listaModuloBasicoParaAtualizar = listaModuloBasicoParaAtualizar;
		
	}
	
	public List<AplicativoDisponivelAtualizacaoBO> getListaModuloBasicoParaAtualizar() {
		return listaModuloBasicoParaAtualizar;
	}

}
