package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.Iniciar;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.ArrayList;
import java.util.List;

public class ReinicializadorDeAplicacao {

    public static final String SUN_JAVA_COMMAND = "sun.java.command";

    public ReinicializadorDeAplicacao() {
    }

    /**
     * Registers a shutdown hook that launches a new JVM with the same VM arguments, runs the
     * optional task, then exits so the hook fires.
     */
    public static void reiniciaAplicacao(Runnable executaAntesDeIniciar) {
        try {
            // java binary
        	ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
        	// The JRE the installer ships, else the one running the program.
        	String caminhoJava = config.getDirProg()+"/java/jre1.5.0_22/bin/java";
        	if (!new File(caminhoJava).exists()) {
        		caminhoJava = System.getProperty("java.home") + "/bin/java";
        	}
        	final List<String> comando = new ArrayList<String>();
        	comando.add(caminhoJava);
            // Argumentos a maquina virtual (-Xmx, -Xms, -agentlib, -Dprops etc.)
            // Lista de argumentos VM
            RuntimeMXBean mbean = ManagementFactory.getRuntimeMXBean();
            List<String> argumentosVM = mbean.getInputArguments();
            // Constroi string de argumentos
            StringBuffer argumentosVMUmaLinha = new StringBuffer();
            for (String arg : argumentosVM) {
                // exclue argumentos do JVMDI
                if (arg.contains("-agentlib")) {
                    continue;
                }
                argumentosVMUmaLinha.append(arg);
                argumentosVMUmaLinha.append(" ");
                comando.add(arg);
            }

            final StringBuffer cmd =
                    new StringBuffer("\"" + caminhoJava + "\" " +
                                     argumentosVMUmaLinha);
            // Class.toString gives "class " plus the name; deleting the first six characters
            // leaves the bare class name.
            String command = Iniciar.class.toString();
            // Remove class
            StringBuffer sb = new StringBuffer(command.toString());
            String classeMain = sb.delete(0, 6).toString();
            String[] main = classeMain.split(" ");
            // A class name never ends in ".jar", so the class path branch is the one used.
            if (main[0].endsWith(".jar")) {
                cmd.append("-jar " + new File(main[0]).getPath());
            } else {
                // Class path:
                cmd.append("-cp \"" + System.getProperty("java.class.path") +
                           "\" " + main[0]);
                comando.add("-cp");
                comando.add(System.getProperty("java.class.path"));
                comando.add(main[0]);
            }

            // finally add program arguments
            for (int i = 1; i < main.length; i++) {
                cmd.append(" ");
                cmd.append(main[i]);
            }
            // Execute o comando usando um hook
            Runtime.getRuntime().addShutdownHook(new Thread(){
                    public void run() {
                        try {
                           // One argument per element: the quoted one-line form only works on Windows.
                           Runtime.getRuntime().exec(comando.toArray(new String[comando.size()]));
                        }catch (IOException e) {
                           e.printStackTrace();
                        }
                    }
                });
            if (executaAntesDeIniciar != null){
                executaAntesDeIniciar.run();   
            }
            //Garbage coletor
            System.gc();
            //Espera 1 segundos
            Thread.sleep(1000);
            // Finaliza a aplicação atual
            System.exit(0);   
        } catch (Exception e) {
            e.printStackTrace();
        }   
    }
    
}
