/*
 * A segment tab built on BBJBasicButton with fixed menu images, text style and sizes. It keeps the
 * segment decorator it was built from and a map of service tabs keyed by string. The map is
 * created on first read, so callers can add to it without calling setServicos first. Activating
 * the tab sets a selected middle background image, and deactivating clears it, before the
 * superclass applies the state.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class BBJAbaSegmento extends BBJBasicButton {

	private TipoSegmentoTODecorator tipoSegmentoTODecorator;

	private Map<String, BBJAbaServico> servicos;

	public BBJAbaSegmento() {
		this("");
	}

	public BBJAbaSegmento(final TipoSegmentoTODecorator to) {
		// The name is taken from the decorator first, because a constructor call must come first,
		// and the decorator is stored afterwards; a null decorator throws here.
		this(to.getNomeSegmento());
		setTipoSegmentoTODecorator(to);
	}

	public BBJAbaSegmento(final String texto_) {
		super(texto_, "/images/btSetaMenuOff.gif",
				"/images/img_curva_top_branco_esq.gif",
				"/images/img_curva_top_branco_dir.gif",
				BBJEstilos.TEXTOMENUPRINCIPAL, 29, 45, false, true,
				"/images/img_curva_top_sel_esq.gif",
				"/images/img_curva_top_sel_dir.gif", "/images/btSetaMenuOn.gif");
		super.setTexto(texto_);
	}

	@Override
	public void setAtivar(final boolean ativar_) {
		if (ativar_) {
			// The background is set before super.setAtivar, so the new image is in place when the
			// superclass handles the state.
			setIconeFundo(new ImageIcon(getClass().getResource(
					"/images/img_tab_sel_meio.gif")));
		} else {
			setIconeFundo(null);
		}
		super.setAtivar(ativar_);
	}

	public Map<String, BBJAbaServico> getServicos() {
		// When UtilObjeto.isReferencia reports no map, a new HashMap with capacity 1 is kept, so
		// later calls return that same map.
		if (!UtilObjeto.isReferencia(servicos)) {
			servicos = new HashMap<String, BBJAbaServico>(1);
		}
		return servicos;
	}

	public void setServicos(final Map<String, BBJAbaServico> servicos) {
		this.servicos = servicos;
	}

	public TipoSegmentoTODecorator getTipoSegmentoTODecorator() {
		return tipoSegmentoTODecorator;
	}

	public void setTipoSegmentoTODecorator(
			final TipoSegmentoTODecorator tipoSegmentoTODecorator) {
		this.tipoSegmentoTODecorator = tipoSegmentoTODecorator;
	}

}
