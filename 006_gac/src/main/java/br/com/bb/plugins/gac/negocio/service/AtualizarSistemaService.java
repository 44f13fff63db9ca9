/*
 * Declares the calls that list installed plugins, installed plugins with a newer catalog package,
 * and catalog plugins not yet installed, plus the call that loads the catalog the last two lists
 * depend on.
 */
package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoInstaladoBO;

import java.util.Vector;

/**
 * Interface para Update dos aplicativos gerenciados 
 * pelo plugin
 */
public interface AtualizarSistemaService {

	Vector<AplicativoInstaladoBO> BuscaAplicativosInstalados();
	 Vector<AplicativoDisponivelAtualizacaoBO> BuscaAplicativosDisponiveisAtualizacao(); 
	 Vector<AplicativoDisponivelInstalacaoBO> BuscaAplicativosDisponiveisInstalacao();
	 void LerConfiguracoes(); 
}
