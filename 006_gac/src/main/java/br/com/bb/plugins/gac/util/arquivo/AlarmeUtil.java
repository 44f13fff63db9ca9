/*
 * Runs three periodic file-moving jobs on one shared scheduler. Each of TarefaContrato,
 * TarefaRetorno and TarefaRemessa wraps one MoveArquivosUtil method, and all three get the same
 * initial delay and fixed delay. Each job also gets a ParaTarefa, scheduled at fShutdownAfter
 * seconds, that cancels it and shuts the scheduler down. With main's values (5, 3600, 1800) each
 * job runs once at about 5 s. Its next run would start 3600 s after that run ends, but the stop at
 * 1800 s comes first.
 */
package br.com.bb.plugins.gac.util.arquivo;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AlarmeUtil {
	
	/**
	 * Programa principal configurado para rodar de hora em hora
	 * Seta o initial_delay para 5 seg. 
	 * Usa um alarm frequency ( delay ) de 3600 secs e encerra as tarefas apos 1800 secs.
	 */
	public static void main(String... aArgs) throws InterruptedException {
		
		AlarmeUtil monitoraDiretorio = new AlarmeUtil(5 , 3600, 1800);
		monitoraDiretorio.iniciaTarefa();
	}
	
	AlarmeUtil(long aInitialDelay, long aDelayBetweenBeeps, long aStopAfter){
		fInitialDelay = aInitialDelay;
		fDelayBetweenRuns = aDelayBetweenBeeps;
		fShutdownAfter = aStopAfter;
		// NUM_THREADS (3) lets the three jobs run at the same time instead of queuing behind one
		// another.
		fScheduler = Executors.newScheduledThreadPool(NUM_THREADS);
	}
	
	void iniciaTarefa() {

		Runnable tarefaContrato = new TarefaContrato();
		Runnable tarefaRetorno = new TarefaRetorno();
		Runnable tarefaRemessa = new TarefaRemessa();

		// Fixed delay counts from the end of one run to the start of the next, so a run never
		// overlaps itself. Only IOException and ParseException are caught inside the jobs, and any
		// other exception thrown by a run stops later runs of that job.
		final ScheduledFuture<?> contratoTaskFuture = fScheduler.scheduleWithFixedDelay(tarefaContrato, fInitialDelay, fDelayBetweenRuns, TimeUnit.SECONDS);
		final ScheduledFuture<?> retornoTaskFuture = fScheduler.scheduleWithFixedDelay(tarefaRetorno, fInitialDelay, fDelayBetweenRuns, TimeUnit.SECONDS);
		final ScheduledFuture<?> remessaTaskFuture = fScheduler.scheduleWithFixedDelay(tarefaRemessa, fInitialDelay, fDelayBetweenRuns, TimeUnit.SECONDS);
		
		Runnable paraAlarmeContrato = new ParaTarefa(contratoTaskFuture);
		Runnable paraAlarmeRetorno = new ParaTarefa(retornoTaskFuture);
		Runnable paraAlarmeRemessa = new ParaTarefa(remessaTaskFuture);

		// All three stops fire at the same moment. The first one to run shuts the scheduler down,
		// which drops the pending periodic runs. The other delayed stop tasks still run under the
		// executor's default policy, and their repeated cancel and shutdown have no further
		// effect.
		fScheduler.schedule(paraAlarmeContrato, fShutdownAfter, TimeUnit.SECONDS);
		fScheduler.schedule(paraAlarmeRetorno, fShutdownAfter, TimeUnit.SECONDS);
		fScheduler.schedule(paraAlarmeRemessa, fShutdownAfter, TimeUnit.SECONDS);
	}
	
	private final ScheduledExecutorService fScheduler;
	private final long fInitialDelay;
	private final long fDelayBetweenRuns;
	private final long fShutdownAfter;
	private static final int NUM_THREADS = 3;
	private static final boolean DONT_INTERRUPT_IF_RUNNING = false;
	
	private static void log(String aMsg){
		System.out.println(aMsg);
	}

	private static final class TarefaContrato implements Runnable {
		@Override
		public void run() {
			try {
				MoveArquivosUtil.contrato();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	private static final class TarefaRetorno implements Runnable {
		@Override
		public void run() {
			try {
				 MoveArquivosUtil.retorno();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	
	private static final class TarefaRemessa implements Runnable {
		@Override
		public void run() {
			try {
				 MoveArquivosUtil.remessa();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	private final class ParaTarefa implements Runnable {
		ParaTarefa(ScheduledFuture<?> aSchedFuture){
			fSchedFuture = aSchedFuture;
		}
		
		public void run() {
		    // false lets a move already in progress finish instead of being interrupted.
		    fSchedFuture.cancel(DONT_INTERRUPT_IF_RUNNING);
		    fScheduler.shutdown();
		}
		private ScheduledFuture<?> fSchedFuture;
	}
	
}
