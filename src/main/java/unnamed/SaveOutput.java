/*
 * Copies standard output and error into a log file. start saves the current streams, opens the
 * file and installs SaveOutput wrappers, which send each write first to the shared logfile and
 * then to the wrapped console stream. stop restores the saved streams and closes the file, and it
 * must come after start, because until then those fields are null.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class SaveOutput extends PrintStream{
        static OutputStream logfile;
        static PrintStream oldStdout, oldStderr;
        
        SaveOutput( PrintStream stream ){
                super( stream );
        }
        
        static public void start( String filename ) throws IOException{
                oldStdout = System.out;
                oldStderr = System.err;
                // The output is buffered, so the file may lag behind the console until stop closes
                // it and flushes the rest.
                logfile = new PrintStream( new BufferedOutputStream( new FileOutputStream( filename) ) );
		System.setOut( new SaveOutput( System.out ) );
		System.setErr( new SaveOutput( System.err ) );
        }
        static public void stop(){
        	System.setOut( oldStdout);
        	System.setErr( oldStderr);
                try{
	                logfile.close();
		}
		catch( Exception e ){
        		e.printStackTrace();
		}
	}
        
        /**
         * A failed log write prints a stack trace and sets this stream's error flag, but the byte
         * still reaches the console.
         */
        public void write( int oneByte ){
                try{
                        logfile.write(oneByte);
                }
                catch(Exception e){
                        e.printStackTrace();
                        setError();
                }
                super.write( oneByte );
        }
        
        public void write( byte buffer[], int offset, int length ){
                try{
                        logfile.write( buffer, offset, length );
                }
                catch(Exception e){
                        e.printStackTrace();
                        setError();
                }
                super.write( buffer, offset, length );
        }
}
