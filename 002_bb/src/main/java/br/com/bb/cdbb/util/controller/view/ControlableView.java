/*
 * Declares the lifecycle a view exposes: beforeShow takes initialization parameters, doShow and
 * doClose take input maps, and getTipoView/setTipoView hold the view kind, one of the constants 1
 * or 2.
 */
package br.com.bb.cdbb.util.controller.view;

import br.com.bb.cdbb.apresentacao.form.PluginFormAbstrato;

import java.util.Map;

public interface ControlableView {
	
	public static final String FRAME_OWNER = "FRAME_OWNER";
	
	public static final String IS_MODAL = "IS_MODAL";
	
	public static final String TITLE = "TITLE";
	
	public static final int GACVIEW = 1;
	
	public static final int SERVICOVIEW = 2;
	
	public int getTipoView();
	
	public void setTipoView(int tipoView);
	
	public void beforeShow(Map parametrosInicializacao);
	
	public void doShow(Map parametrosEntrada);
	
	public void doClose(Map parametrosEntrada);
	
	public void setFormAnterior(PluginFormAbstrato formAnterior);
	
	public void inicializaTela();
}
