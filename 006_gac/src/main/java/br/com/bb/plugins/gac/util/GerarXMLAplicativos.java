/*
 * Swing panel that lists the .jar files in a chosen folder and, on request, writes an
 * aplicativos.xml catalog there describing each jar. CarregaAplicativos reads the folder from the
 * read-only text field into path and rebuilds the list model. GerarArquivo then walks that model,
 * and for each jar GetFileInfo opens it, copies each matching descriptor entry into tmp.xml in the
 * same folder through GravaArquivoTemporario, parses it with JDOM and fills a PluginInfo. The
 * model and path are shared state, so the list must be loaded before generating: main does this
 * before showing the window, and Localizar reloads after each folder choice.
 */
package br.com.bb.plugins.gac.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class GerarXMLAplicativos extends JPanel implements ActionListener{

	private JPanel panelPasta = null;
	private JScrollPane panelMain = null;
	private JPanel panelBotoes = null;
	private JButton buttonLocalizar = null;
	private JButton buttonExecutar = null;
	private JTextField pasta = null;
	private JButton buttonSair = null;
	private JList listAplicativos = null;
	/**
	 * Holds the jar names shown in the list; it is replaced on each CarregaAplicativos and read by
	 * GerarArquivo, so its order is the output order.
	 */
	private DefaultListModel model;
	private JFileChooser chooser = null;
	/**
	 * Folder last loaded from the text field; every file this class writes, tmp.xml included, goes
	 * under it.
	 */
	private String path = null;

	public GerarXMLAplicativos() {
		setBackground(Color.WHITE);
		setLayout(new BorderLayout());
		add(getPanelPasta(), BorderLayout.NORTH);
		add(getPanelMain(), BorderLayout.CENTER);
		add(getPanelBotoes(), BorderLayout.SOUTH);
		// Listeners are attached after the panels are built, and the getters are lazy, so these
		// are the same button instances that actionPerformed compares against.
		initComponents();
	}

	private void initComponents() {
		getButtonExecutar().addActionListener(this);
		getButtonSair().addActionListener(this);
		getButtonLocalizar().addActionListener(this);
	}

	/**
	 * Stand-alone entry point: the list is filled from the default folder before the frame is
	 * shown, and closing the frame only disposes it.
	 */
	public static void main(String[] args) {
		JFrame fra = new JFrame("Configurar XML Aplicativos");
		fra.setLocationByPlatform(true);
		Dimension dim = new Dimension(600, 300);
		fra.setPreferredSize(dim);
		GerarXMLAplicativos gerapp = new GerarXMLAplicativos();
		fra.setContentPane(gerapp);
		gerapp.CarregaAplicativos();
		fra.setSize(dim);
		fra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		fra.pack();
		fra.setVisible(true);
	}
    
	public void CarregaAplicativos()
	{
		setPath(getPasta().getText());
		File dir = new File(getPath());
		// list() returns null when the path is not a readable directory; the loop guard then
		// leaves the model empty instead of failing.
		String[] children = dir.list();
		model = new DefaultListModel();
		
		for (int i = 0; children != null && i < children.length; i++) {
		    String filename = children[i];
		    // indexOf(...) > 0 needs ".jar" after the first character: "gac.jar" gives 3 and is
		    // listed, a bare ".jar" gives 0 and is skipped, and "a.jar.bak" also passes.
		    if(filename.indexOf(".jar")>0){model.addElement(filename);}
		}
		// A fresh model is installed rather than cleared, so a reload discards all earlier
		// entries.
		getListAplicativos().setModel(model);
	}
	
	
	public JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new JPanel();
			panelBotoes.setOpaque(false);
			panelBotoes.setLayout(new FlowLayout());
			panelBotoes.add(getButtonExecutar());
			panelBotoes.add(getButtonSair());
		}
		return panelBotoes;
	}

	

	public JScrollPane getPanelMain() {
		if (panelMain == null) {
			panelMain = new JScrollPane();
			panelMain.setOpaque(false);
			 
			panelMain.setBorder(BorderFactory.createEmptyBorder(2, 10, 5, 20));			
			panelMain.getViewport().setView(getListAplicativos());
			panelMain.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panelMain.setBackground((Color.LIGHT_GRAY));
		}
		return panelMain;
	}
	
	public JList getListAplicativos(){
		if (listAplicativos == null) {
			listAplicativos = new JList();
			listAplicativos.setBackground(new Color(238,238,248));
		}
		return listAplicativos;
		}


	public JButton getButtonExecutar() {
		if (buttonExecutar == null) {
			buttonExecutar = new JButton("Executar");
			buttonExecutar.setPreferredSize(new Dimension(100, 22));
			buttonExecutar.setSize(new Dimension(100, 22));
		}
		return buttonExecutar;
	}

	public JButton getButtonSair() {
		if (buttonSair == null) {
			buttonSair = new JButton("Sair");
			buttonSair.setPreferredSize(new Dimension(100, 22));
			buttonSair.setSize(new Dimension(100, 22));
		}
		return buttonSair;
	}
	
	public JButton getButtonLocalizar() {
		if (buttonLocalizar == null) {
			buttonLocalizar = new JButton("Localizar");
			buttonLocalizar.setPreferredSize(new Dimension(100, 22));
			buttonLocalizar.setSize(new Dimension(100, 22));
		}
		return buttonLocalizar;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {

		Object obj = e.getSource();

		// Sources are matched by identity, which relies on each lazy getter returning the same
		// instance every time.
		if (obj == getButtonExecutar()) {
			GerarArquivo();
		} else if (obj == getButtonLocalizar()) {
			 getChooser().setVisible(true);
		        // The dialog is modal, so resp is known when it returns; only an approved choice
		        // changes the folder and reloads the list.
		        int resp = getChooser().showOpenDialog(new JFrame());

		        if(resp == JFileChooser.APPROVE_OPTION ){
		            String path = chooser.getSelectedFile().getPath();
		            getPasta().setText(path);
		            CarregaAplicativos();
		        }
		} else if (obj == getButtonSair()) {			
			// Ends the whole JVM, unlike closing the frame, which only disposes it.
			System.exit(0);
		}

	}
	
	/**
	 * Writes aplicativos.xml into the current path with one <aplicativo> per listed jar, in list
	 * order. Values are escaped for XML, and a null field is written as the text "null".
	 * An IOException is shown in an error message; it can leave a partial file, with the writer
	 * left open.
	 */
	private void GerarArquivo()
	{
		try {
				// written in the encoding the header declares, whatever the platform's default
				BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getPath()+"/aplicativos.xml"), "ISO-8859-1"));
				out.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n\n");
				out.write("<aplicativos>\n");
				for(int cont = 0; cont<model.getSize(); cont++)
				{
					// Paths are joined with '/', which java.io.File also accepts on Windows.
					String s_file = getPath()+"/"+model.get(cont).toString();
					PluginInfo plginfo = GetFileInfo(s_file);
					out.write("  <aplicativo>\n");
					out.write("    <sigla>"+escapar(plginfo.getSigla())+"</sigla>\n");
					out.write("    <titulo>"+escapar(plginfo.getTitulo())+"</titulo>\n");
					out.write("    <versao>"+escapar(plginfo.getVersao())+"</versao>\n");
					out.write("    <versaodb>"+escapar(plginfo.getVersaodb())+"</versaodb>\n");
					out.write("    <datapacote>"+escapar(plginfo.getDatapacote())+"</datapacote>\n");
					out.write("    <nomejar>"+escapar(model.get(cont).toString())+"</nomejar>\n");
					// The size is a long, so it is written without escaping.
					out.write("    <tamanho>"+plginfo.getTamanho()+"</tamanho>\n");
					out.write("  </aplicativo>\n");
				}
				out.write("</aplicativos>\n");
				out.close();
			} catch (IOException e) {
				JOptionPane.showMessageDialog(this, "Não foi possível gravar o arquivo aplicativos.xml: " + e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
	}
	
	private static String escapar(Object o)
	{
		String s = String.valueOf(o);
		// & is replaced first so the entities added by the later replacements are not escaped
		// again: "a<b&c" becomes "a&lt;b&amp;c". Quotes are left as is, which suits element text.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	/**
	 * Builds a PluginInfo for one jar. The size is set first, and a failure while reading the jar
	 * is printed and leaves the remaining fields unset, so the caller still gets an object back.
	 */
	private PluginInfo GetFileInfo(String s_file)
	{
		PluginInfo plginfo = new PluginInfo();
		try {
			File fileJar  = new File(s_file);
			// File.length() gives 0 when the file does not exist, so a size is recorded even if
			// opening the jar then fails.
			plginfo.setTamanho(fileJar.length());
			JarFile jarFile = new JarFile(s_file);
	        Enumeration entries = jarFile.entries();
	        while (entries.hasMoreElements()) {
	            ZipEntry entry = (ZipEntry) entries.nextElement();
	            String filename = entry.getName();
	            System.out.println(filename);
	            // Both tests use > 0, so a match at the very start of the entry name is not
	            // counted. Each matching entry is parsed in turn, and a later one can overwrite
	            // fields set by an earlier one.
	            if(filename.indexOf(".points.")>0 || filename.indexOf("extension-points.")>0)
	            {
		            InputStream in = jarFile.getInputStream(jarFile.getEntry(filename));
		            // The entry is copied to tmp.xml first so the builder parses the filtered copy
		            // instead of the raw stream.
		            GravaArquivoTemporario(in);
		            File filetmp = new File(getPath()+"/tmp.xml");
		            SAXBuilder sax = new SAXBuilder();
		            // Entidades externas nao sao resolvidas
		            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					 
					Document doc;
					try 
					{
						doc = sax.build(filetmp);
				        
				        Element tab = doc.getRootElement();
				        // Only direct children of the root named bean are examined.
				        List lista = tab.getChildren("bean");
				        
				        Iterator iter = lista.iterator();
				        while(iter.hasNext())
				        {
				        	Element element = (Element)iter.next();
				        	String s_idbean = element.getAttributeValue("id");
				        	
				        	// Beans without an id are skipped; the first one whose id starts with
				        	// "plugin" supplies the fields, and the break ends the search in this
				        	// entry.
				        	if(s_idbean!= null)
				        	{
				        		if(s_idbean.startsWith("plugin")){
				        			List props = element.getChildren("property");
				        			Iterator itprop = props.iterator();
				        			while(itprop.hasNext())
				        			{
				        				Element elProp = (Element)itprop.next();
				        				String s_name = elProp.getAttributeValue("name");
				        				String s_value = elProp.getAttributeValue("value");
				        				
				        				// Names compare case-insensitively, so "versaoDB" and
				        				// "VERSAODB" both set versaodb; properties with any other
				        				// name are ignored.
				        				if(s_name.equalsIgnoreCase("nome")){plginfo.setSigla(s_value);}
				        				else if(s_name.equalsIgnoreCase("titulo")){plginfo.setTitulo(s_value);}
				        				else if(s_name.equalsIgnoreCase("versao")){plginfo.setVersao(s_value);}
				        				else if(s_name.equalsIgnoreCase("versaoDB")){plginfo.setVersaodb(s_value);}
				        				else if(s_name.equalsIgnoreCase("datapacote")){plginfo.setDatapacote(s_value);}
				        			}
				        			
				        		  	break;
				        		}
				        	}
				 	 	}			 	
				        // tmp.xml is deleted only after a successful parse; after a JDOMException
				        // it stays until the next copy replaces it.
				        filetmp.delete();
					 }catch(JDOMException e)
					 {
						 System.out.println("Ocorreu o erro: "+ e.getMessage());
						 e.printStackTrace();
					 }
		        }
	        }
		}
		catch(Exception e)
		{
			System.out.println("Ocorreu o erro: "+s_file+" "+e.getMessage());
		}
		return plginfo;
	}
	
	/**
	 * Copies a stream line by line into path/tmp.xml, deleting any previous copy first.
	 */
	private void GravaArquivoTemporario(InputStream in)
	{
		File filetmp = new File(getPath()+"/tmp.xml");
		
		if(filetmp.exists()){filetmp.delete();}
		
		try {
			filetmp.createNewFile();
			// FileWriter and the InputStreamReader both use the platform default encoding.
			BufferedWriter out = new BufferedWriter(new FileWriter(filetmp));
			InputStreamReader lsInputReader=new InputStreamReader(in );
			BufferedReader    lsBufferedReader=new BufferedReader(lsInputReader);
			String            lsInput=null;
			while((lsInput=lsBufferedReader.readLine())!=null)
			{
				// Lines holding a DOCTYPE or the other marker string are dropped, so the parser
				// never sees them. readLine strips line ends and none are written back, so the
				// kept lines are joined into one line.
				if(lsInput.indexOf("<!DOCTYPE")==-1 && lsInput.indexOf("www.springframework.org")==-1){out.write(lsInput);}
			}
			out.close();	
		} catch (IOException e) 
		{
			e.printStackTrace();
		}		
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public JTextField getPasta() {
		
		if(pasta == null)
		{
			pasta = new JTextField();
			pasta.setText("C:\\Program Files\\Apache Software Foundation\\Tomcat 7.0\\webapps\\gac\\aplicativos");
			pasta.setFont(new Font("Arial",Font.PLAIN,14));
			// Not editable, so the folder changes only through the Localizar chooser.
			pasta.setEditable(false);			
		}
		
		return pasta;
	}

	public JPanel getPanelPasta() {
		if(panelPasta == null)
		{
			panelPasta = new JPanel();
			Dimension dim = new Dimension(0, 35);
			panelPasta.setPreferredSize(dim);
			panelPasta.setSize(dim);
			panelPasta.setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();

			gbc.anchor = GridBagConstraints.WEST;

			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.weightx = 0;
			gbc.insets = new Insets(2, 2, 2, 2);
			panelPasta.add(new JLabel("Localização:"), gbc);
			
			
			gbc.gridx = 1;
			// Only the text field gets horizontal weight, so it takes the extra width while the
			// label and button keep their preferred sizes.
			gbc.weightx = 2;
			
			gbc.fill = GridBagConstraints.BOTH;
			panelPasta.add(getPasta(), gbc);
			gbc.fill = GridBagConstraints.EAST;
			gbc.gridx = 2;
			gbc.weightx = 0;
			panelPasta.add(getButtonLocalizar(), gbc);
		};
		return panelPasta;
	}

	public JFileChooser getChooser() {
		if(chooser==null)
		{
			chooser = new JFileChooser();
	        
	        // Restricted to directories, so the file selected in actionPerformed is a folder to
	        // scan.
	        chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
	        chooser.setCurrentDirectory(new File("\t"));
		}
		return chooser;
	}
}
