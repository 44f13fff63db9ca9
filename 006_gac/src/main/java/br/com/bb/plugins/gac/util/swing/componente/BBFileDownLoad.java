/*
 * Downloads one file over HTTP from a base URL into a local directory and reports progress and
 * outcome to one ActionListener as command strings. doDownLoad joins protocol, url and file into
 * the address, runs the proxy check, opens the connection, then copies the body in 512-byte chunks
 * to path/file. It sends "POSICAO:n" after each chunk and ends with exactly one of "CANCELADO"+n,
 * "INCOMPLETO:n", "CONCLUIDO:n" or an "ERRO:" message. The cancelar flag is read after every
 * chunk, so setCancelar(true) from another caller stops the copy at the next chunk boundary.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.net.proxy.BBGACProxy;
import br.com.bb.plugins.gac.util.seguranca.AutenticadorBBGAC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BBFileDownLoad { 

    private String protocol = "http";
    private String url = "";
    private String file = "";
    private String path = "";
    private ActionListener listener;
    /**
     * Once set, the copy stops after the current chunk and the partly written file is left on
     * disk.
     */
    private Boolean cancelar = false;
    /**
     * Zero means the expected size is unknown, which skips the INCOMPLETO comparison.
     */
    private long filelength = 0;

    public BBFileDownLoad() {
    	
    }
    
    /**
     * The base URL comes from configuration and falls back to the built-in address when it is null
     * or blank; path stays empty until setPath is called.
     */
    public BBFileDownLoad(String file, long filelength) {
    	this.file = file;
        this.filelength = filelength;
        
        url = ConfiguracaoProperties.getConfiguracaoProperties().getURLAtualizarSistema();
		if (url == null || url.trim().length() == 0) {
			url = "servidor.example:8080/aplicativos";
		}

    }     

    public BBFileDownLoad(String url, String path, String file, long filelength) {
        this.file = file;
        this.filelength = filelength;
        this.url = url;
        this.path = path;
    }

    public void doDownLoad() {
        int msgsize = 512;
        InputStream is = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        long totalLido = 0;
        final String s_arquivo = url;
        String arquivoAtualizar = s_arquivo;
        // verifica se já contém o protocolo, se existir não faz nada senão adiciona o protocolo
        if(!arquivoAtualizar.startsWith(protocol+"://")) {
        	arquivoAtualizar = protocol+"://"+arquivoAtualizar;
        }
        if (!arquivoAtualizar.endsWith("/")) {
        	arquivoAtualizar += "/";
        }
        arquivoAtualizar += file;
        
        try {
        	// antes de abrir a conexão confere se é necessário informar a configuração do proxy
        	verificaSeUtilizaConexaoProxy(arquivoAtualizar);
        	
            // The current-time parameter makes every request URL distinct.
            URL urlDaAtualizacao = new URL(arquivoAtualizar+"?timeInMillis="+Util.getTimeInMillis());
            
            HttpURLConnection httpUrlAtualizacao = (HttpURLConnection) urlDaAtualizacao.openConnection();
            
            // Redirects are not followed, and getContent forces the connection now, so a
            // RuntimeException is reported as ERRO and the method returns before any local file is
            // created.
            httpUrlAtualizacao.setInstanceFollowRedirects(false);
            try{
            	httpUrlAtualizacao.getContent();
            }catch(RuntimeException ex){
            	System.out.println("Erro ao conectar em: "+arquivoAtualizar);
            	fireAction("ERRO:"+ex.getMessage());
            	ex.printStackTrace();
            	return;
            }
            File arquivoRecebido = new File(getPath() +"/"+ file);
            is = urlDaAtualizacao.openStream();
            bis = new BufferedInputStream(is);
            fos = new FileOutputStream(arquivoRecebido);

            byte[] buffer = new byte[msgsize];
            int lidos;
            // read returns -1 at the end of the stream, which ends the loop; for 3659 bytes there
            // are at least eight reads, so at least eight POSICAO events.
            while (((lidos= bis.read(buffer)) > 0)) {
                totalLido += lidos;
                fos.write(buffer, 0, lidos);
                fireAction("POSICAO:"+totalLido);
                if (cancelar) {
                    break;
                }
            }

            // The streams are closed before the outcome is reported; the finally block closes them
            // again, which covers the early returns and the error paths.
            bis.close();
            fos.close();
            is.close();

            if (cancelar) {
                fireAction("CANCELADO"+totalLido);
                return;
            }else  if ( (getFilelength() != 0) && (totalLido < getFilelength() || totalLido > getFilelength()) ) {
                fireAction("INCOMPLETO:"+totalLido);
                return;
            }

            fireAction("CONCLUIDO:"+totalLido);

        } catch (IOException ioe) {
        	// Both failure paths call AutenticadorBBGAC.limpaDados before reporting the error.
        	AutenticadorBBGAC.limpaDados();    
            fireAction("ERRO:"+ioe.getMessage());
        } catch (BBException bbex) {
        	AutenticadorBBGAC.limpaDados();
        	fireAction("ERRO:"+bbex.getKey()+":" + bbex.getMessage());
		} finally {
        	try {
        		finalizaStream(is, bis, fos);
        	} catch (IOException ex) {
        		ex.printStackTrace();
        	}
		}
        
        
        
    }

    private void finalizaStream(InputStream is, BufferedInputStream bis, FileOutputStream fos) throws IOException {
    	if (bis != null) {
    		bis.close();
    	}
    	if (fos != null) {
    		fos.close();
    	}
		if (is != null) {
			is.close();
		}
	}

	private void verificaSeUtilizaConexaoProxy(String s_arquivo) throws BBException {
    	BBGACProxy bbgacProxy = new BBGACProxy();
    	bbgacProxy.conecta(s_arquivo);
	}

	/**
	 * Demo run that downloads abc.jar into c:/Projetos and prints each command the listener
	 * receives.
	 */
	public static void main(String[] args) {

        BBFileDownLoad down = new BBFileDownLoad("abc.jar", 3659);
        down.setPath("c:/Projetos");
        down.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println(e.getActionCommand());
            }

        });
        down.doDownLoad();

    }

    public void fireAction(String command) {
        // Every event uses this object as its source and id 2008, so listeners tell events apart
        // only by the command string.
        ActionEvent evt = new ActionEvent(this, 2008, command);
        fireAction(evt);
    }

    public void fireAction(ActionEvent event) {
        if (listener != null) {
            listener.actionPerformed(event);
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one, and null silences all
     * events.
     */
    public void addActionListener(ActionListener listener) {
        this.listener = listener;
    }


    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getPath() {
        return path;
    }


    public void setPath(String path) {
        this.path = path;
    }

    public long getFilelength() {
        return filelength;
    }

    public void setFilelength(long filelength) {
        this.filelength = filelength;
    }

    public void setCancelar(boolean cancelar) {
        this.cancelar = cancelar;
    }

}
