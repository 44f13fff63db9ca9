/*
 * Preset BBJBasicButton with fixed icon and cap images, the shortcut style, height 22, padding 35
 * and both borders.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

public class BBJButtonAtalho extends BBJBasicButton {
	public BBJButtonAtalho() {
		this("");
	}
	public BBJButtonAtalho(String texto) {
		super(texto,"/images/linksIdentificacao.gif","/images/img_btn_esq.gif","/images/img_btn_dir.gif",
		BBJEstilos.TEXTOBOTAOATALHO,22,35,true,true);
	}
}
