/*
 * Shows an about popup whose content pane paints an image and stacks, in one GridBag column, a
 * version label, a support-contact label and an OK button that closes the popup. Both constructors
 * build this layout once through initialize. doShow then chooses the image path, loads the image
 * from the classpath and makes the popup visible. The painted image lives in the imagem field,
 * which stays null until doShow loads it, so the popup is meant to be shown through doShow.
 */
package br.com.bb.plugins.gac.ajuda;

import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Formulário sobre da aplicação.
 */
public class Sobre extends BBJFormPopup {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane;

	private JLabel jLabel1;

	private BBJLabel jLabel2;

	private BBJButton botaoOK;

	private Map context;

	ImageIcon imagem;

    /**
     * Default classpath image, replaced when the context carries a non-blank IMAGEM_SOBRE value.
     */
    private String caminhoImagem = "/images/sobreBBGestaoMax.jpg";

	public Sobre(Frame owner) {
		super(owner);
		initialize();
	}

	public Sobre() {
		super("");
		initialize();
	}

	private void initialize() {
		// Inicializando o painel de conteudo.
		this.setSize(390, 308);
		this.setLocationRelativeTo(this.getParent());
		this.setResizable(false);
		this.setContentPane(getPainelImagem());

		setLayout(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;

		// Places the version label 90 pixels down and 120 pixels in from the panel's top-left
		// corner.
		gc.insets = new Insets(90, 120, 14, 4);
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 0.55d;
		this.add(criaVersao(), gc);

		gc.insets = new Insets(55, 5, 4, 10);
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.weightx = 0.45d;
		gc.gridx = 0;
		gc.gridy = 1;
		this.add(getCentraDeAtendimento(), gc);

		gc.insets = new Insets(10, 130, 4, 140);
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.weightx = 0.45d;
		gc.gridx = 0;
		gc.gridy = 2;
		this.add(getBotaoOK(), gc);
	}

	private BBJLabel getCentraDeAtendimento() {
		if (jLabel2 == null) {
			// The support flag is on only while the factory builds this label; the label is built
			// once and then reused.
			UtilMensagem.getInstancia().setSuporteGAC(true);
			jLabel2 = getPainelFactory().novoBBJLabel("<html><center>" 
					+ "Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) 0800-000-0000 (demais localidades) <br>"
					+ "SAC: 0800-000-0001 / Ouvidoria: 0800-000-0002</center></html>");
			jLabel2.setForeground(BBJEstilos.LABELTEXTOAZUL.getColor());
			UtilMensagem.getInstancia().setSuporteGAC(false);
		}
		return jLabel2;
	}

	public BBJLabel criaVersao() {
		// Builds a new label on each call, with text from the message key versao.gac.
		BBJLabel jLabel1 = getPainelFactory().novoBBJLabel(
				"Versão: "
						+ UtilMensagem.getInstancia().getMensagem("versao.gac"));
		
		jLabel1.setFont(BBJEstilos.LABELTEXTONEGRITOAZUL.getFont());
		jLabel1.setForeground(BBJEstilos.LABELTEXTONEGRITOAZUL.getColor());
		
		return jLabel1;

	}

	private BBJButton getBotaoOK() {
		if (botaoOK == null) {
			botaoOK = this.getBotaoFactory().novoBotao("Ok",
					this.getActionFactory().novoFecharAction());
		}
		return botaoOK;
	}

    private JPanel getPainelImagem() {
        return new JPanel() {

            private static final long serialVersionUID = 1L;

            @Override
            public void paintComponent(Graphics g) {
                super.paintComponent(g);
                // Draws the image at its own size from the top-left corner; imagem must have been
                // loaded by doShow first.
                g.drawImage(imagem.getImage(), 0, 0, this);
            }

        };
    }

    public String getCaminhoImagem() {
        return caminhoImagem;
    }

    public void setCaminhoImagem(String caminhoImagem) {
        this.caminhoImagem = caminhoImagem;
    }

    @Override
    public void doShow(Map context) {

        // A null context keeps the current one, which getContext creates empty on first use, so
        // main's doShow(null) falls back to the default image.
        if (context != null) {
            setContext(context);
        }

        String img = (String) getContext().get("IMAGEM_SOBRE");

        if (img != null && img.trim().length() != 0) {
            setCaminhoImagem(img);
        }

        imagem = new ImageIcon(getClass().getResource(getCaminhoImagem()));

        this.getPainelImagem().repaint();

        this.setVisible(true);
    }

    public Map getContext() {
        if (context == null) {
            context = new HashMap();
        }
        return context;
    }

    public void setContext(Map context) {
        this.context = context;
    }

	public static void main(String[] args) {
		Sobre sobre = new Sobre();
		sobre.doShow(null);

	}

}
