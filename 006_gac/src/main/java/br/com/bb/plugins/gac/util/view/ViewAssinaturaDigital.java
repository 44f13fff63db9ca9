package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;

public class ViewAssinaturaDigital extends BasicInternalFrame { 
	
}
