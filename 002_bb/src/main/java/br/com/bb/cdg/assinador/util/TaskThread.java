/*
 * Runs process repeatedly on its own thread until terminate clears mRunning or process throws. An
 * exception is reported through processException. Subclasses override process with one unit of
 * work per call. terminate then waits with join until the loop has finished.
 */
package br.com.bb.cdg.assinador.util;

public class TaskThread extends Thread {
    
    private static int getNextTaskThreadNum() {
        // The post-increment gives 0 to the first thread created, then 1, and so on.
        return nextTaskThreadNum++;
    }
    
    private static int nextTaskThreadNum = 0;
    /**
     * Read and written across threads, so it is volatile to let run see terminate promptly.
     */
    private volatile boolean mRunning = true;
    
    public TaskThread() {
        this(null, (String)null);
    }
    
    public TaskThread(String taskname) {
        this(null, taskname);
    }
    
    public TaskThread(ThreadGroup tg) {
        this(tg, (String)null);
    }
    
    public TaskThread(ThreadGroup tg, String taskname) {
        // For example, taskname "Leitor" gives "Leitor - TaskThread 0", and null gives "TaskThread
        // 0".
        super(tg, (taskname == null ? "" : taskname + " - ") + "TaskThread " + getNextTaskThreadNum());
    }
    
    public synchronized void start() {
        // Set before the thread starts so a terminate issued before run begins is honoured.
        mRunning = true;
        super.start();
        Thread.yield();
    }
    
    public boolean isRunning() {
        if (!mRunning) return false;
        if (!isAlive()) return false;

        return true;
    }
    
    public void terminate() {
        // Returns at once for a thread that has not started or has already finished.
        if (!isAlive()) return;
        
        mRunning = false;

        try {
            // A process call already under way runs to completion before the loop sees the cleared
            // flag. Interruption and any other error while waiting are ignored.
            join();
        } catch (Throwable e) {
        }
    }
    
    public void run() {
        try {
            while (isRunning()) {
                process();
            }
        } catch (Exception e) {
            processException(e);
        } finally {
            // Clears the flag after a normal exit or an exception, so isRunning then reports
            // false.
            mRunning = false;
        }
    }
    
    public void process() throws Exception {
    }
    
    public void processException(Exception e) {
        System.err.println("Erro ao executar tarefa '" + getName() + "': " + e);
        e.printStackTrace();
    }
}
