package unnamed;

import MidaNo.ShipmentData;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Window or command-line front end that sends each data file to ShipmentData.Upload and then moves
 * the file and its log into one timestamped directory.
 */
public class UploadShipData extends Frame{

    TextField usertext = new TextField(10);
    Label userlabel = new Label("SGBD username :");

    TextField passwdtext = new TextField(10);
    Label passwdlabel = new Label("SGBD password :");

    TextField filenametext = new TextField(10);
    Label filenamelabel = new Label("Commands file name :");

    Button buttonOK = new Button("OK");
    Button buttonQuit = new Button("QUIT");

    /**
     * With no arguments it opens the window and only prints usage; any argument runs the upload
     * directly, with the last two arguments taken as username and password.
     */
    public static void main(String args[]) {
	try {
	    if (args.length == 0) {
		new UploadShipData();
		System.out.println("Command line option : java UploadShipData CommandFilename SCTusername SCTpassword");
		System.out.println("\nCommandFilename example : DataFile.txt  or *.txt");
	    }
	    else {
		PreUpload(args);
	    }
	}catch(Exception e) {
	    System.err.println("main :"+e);
	}
    } // main

    private String GetPassword() {
	return passwdtext.getText();
    }

    private String GetUsername() {
	return usertext.getText();
    }

    private String GetFilename() {
	return filenametext.getText();
    }

    /**
     * Expects data file names first, then username, then password. With fewer than two elements
     * the index below throws, the outer catch reports it, and nothing is uploaded.
     */
    private static void PreUpload(String[] args) {

	String dataFile="ShipData.txt";
	String log="uploadShipData.log";
	String user="";
	String passwd="";
	String path="";
	String newPath="";
	
	try {
	    
	    user = args[args.length - 2];
	    passwd = args[args.length - 1];

	    // The time is read once, before the loop, so every file of one run lands in the same
	    // directory.
	    Calendar c = new GregorianCalendar();
	    String day = new Integer(c.get(Calendar.DAY_OF_MONTH)).toString();
	    // Calendar.MONTH is zero-based, so +1 gives 1..12. Fields are not zero-padded: day 5,
	    // month index 2, 14:07:09 gives "_5_3_<year>_14_7_9".
	    String month = new Integer(c.get(Calendar.MONTH)+1).toString();
	    String year = new Integer(c.get(Calendar.YEAR)).toString();
	    String hour = new Integer(c.get(Calendar.HOUR_OF_DAY)).toString();
	    String minute = new Integer(c.get(Calendar.MINUTE)).toString();
	    String second = new Integer(c.get(Calendar.SECOND)).toString();
	    
	    boolean firstRound=true;
	    
	    for (int i=0 ; i<args.length-2 ; i++) {
		try {
		    dataFile=args[i];
		    
		    path = (new File(dataFile)).getParent();
		    if (path==null)
			path=".";
		    
		    // The log sits beside its data file: "in/a.txt" logs to "in/a.txt.log".
		    log=dataFile+".log";
		    
		    SaveOutput.start(log);
		    
		    System.out.println("Data File Name : "+(new File(dataFile)).getName());
		    System.out.println("Log  File Name : "+(new File(log)).getName());
		    
		    // Upload Command File
		    ShipmentData.Upload(dataFile, user, passwd);
		    
		    // stop runs only after Upload returns; the catch below also calls it, so a failing
		    // file still ends its logging.
		    SaveOutput.stop();
		    
		    // firstRound is cleared only once an upload succeeds and its directory is made. The
		    // directory is made once, under the parent of the first successful file, and later
		    // files move there even if their parent differs.
		    if (firstRound) {
			newPath=path;
			
			if ((args.length-2)>0) {
			    newPath += File.separatorChar+"UploadShipmentData_"+day+"_"+month+"_"+year
				+"_"+hour+"_"+minute+"_"+second;
			    
			    // mkdir returns false if the directory already exists or its parent is missing.
			    // The throw goes to the per-file catch, so this file stays in place and the loop
			    // goes on.
			    if ( !((new File(newPath)).mkdir())) {
				throw new Exception("Pre-Upload : Unable to create directory "+
						    newPath);
			    }
			}
			
			firstRound=false;
		    }
		    
		    // deplace les fichiers vers le nouveau directory; a move that fails, or that would
		    // replace a file of the same name already there, throws
		    Files.move((new File(dataFile)).toPath(), (new File(newPath+File.separatorChar+
						      (new File(dataFile)).getName())).toPath());
		    
		    Files.move((new File(log)).toPath(), (new File(newPath+File.separatorChar+
						      (new File(log)).getName())).toPath());
		    
		    System.out.println("Files moved to : "+newPath);
		    
		}catch(Exception e0) {
		    System.err.println("Upload Failed ! "+e0);
		    SaveOutput.stop();
		}
	    } // for  Data Files
	}catch(Exception e) {
	    System.err.println("Pre-Upload : "+e);
	}
    } // PreUpload
    
    /**
     * Builds a four-row window: file name, username, password, then Quit and OK.
     */
    public UploadShipData () {
	super ("Upload Ship data (SCT Database)");

	passwdtext.setEchoChar('.');

	// abonne le bouton à l'action a l'aide d'une classe anonyme
    buttonOK.addActionListener ( new ActionListener () {
		public void actionPerformed (ActionEvent e) {
		    try {
			String s = GetFilename();
			String[] args;
			
			String user = GetUsername();
			String pwd = GetPassword();
			
			// S'il y a un wild card ('*') dans le nom du fichier,
			// on en extrait les composants puis les fichiers
			// contenus dans le repertoire
			
			if (s.indexOf('*')>-1) {
			    String ext = s.substring( s.lastIndexOf('.')+1 );
			    
			    System.out.println("File extension : "+ext);
			    
			    String dir;
			    
			    // The directory is the text before the last separator; with none, the current
			    // directory is used.
			    if ( s.lastIndexOf(File.separatorChar)>-1 ) 
				dir = s.substring(0,s.lastIndexOf(File.separatorChar));
			    else
				dir = ".";
			    
			    System.out.println("Working directory : "+dir);
			    
			    File f = new File (dir);
			    
			    // If dir is not a readable directory, list returns null and the next line throws,
			    // which is reported by the catch below.
			    String[] tmpFiles = f.list(new ExtensionFilter(ext));

			    int fCount = tmpFiles.length;
			    
			    if (fCount<=0)
				throw new Exception("No file found!");
			    
			    // Cree un tableau contenant les noms (chemins d'acces) des
			    // fichiers a uploader ainsi que le nom d'usager et son mot
			    // de passe pour le sous-systeme CT
			    
			    args = new String[fCount+2];

			    for (int i=0 ; i<fCount ; i++) {
				// Rebuilds full paths and appends username and password, so PreUpload gets the
				// same layout as on the command line.
				args[i]=dir+File.separatorChar+tmpFiles[i];
				System.out.println("File : "+args[i]);
			    }
			    args[fCount]=user;
			    args[fCount+1]=pwd;

			}
			else {
			    args = new String[3];
			    args[0] = s;
			    args[1] = user;
			    args[2] = pwd;
			}
			
			PreUpload(args);
			
		    } catch (Exception ex) {
			System.err.println("Window mode : "+ex);
		    }finally {
			// The process ends after one OK click, whether the upload worked or not.
			System.exit(0);
		    }
		}
	    });
	
	// abonne le bouton à l'action a l'aide d'une classe anonyme
    buttonQuit.addActionListener ( new ActionListener () {
		public void actionPerformed (ActionEvent e) {
		    System.out.println("Good bye.");
		    System.exit(0);
		}
	    });
	
	// parametre les contraintes de placement
	GridBagConstraints gc = new GridBagConstraints();
	// gc2 ends each row with REMAINDER, so every gc/gc2 pair of add calls forms one row.
	GridBagConstraints gc2 = new GridBagConstraints();
	gc.gridx = GridBagConstraints.RELATIVE;
	gc.gridy = GridBagConstraints.RELATIVE;

	gc.insets = new Insets(5,5,5,5);

	gc2.gridx = GridBagConstraints.RELATIVE;
	gc2.gridy = GridBagConstraints.RELATIVE;
	gc2.insets = new Insets(5,5,5,5);
	gc2.gridwidth = GridBagConstraints.REMAINDER;


	// definit le gestionnaire de placement du conteneur
	// associe le gestionnaire de placement (GridBagLayout) au conteneur
	setLayout (new GridBagLayout());

	add(filenamelabel,gc);
	add(filenametext,gc2);

	add(userlabel,gc);
	add(usertext,gc2);

	add(passwdlabel,gc);
	add(passwdtext,gc2);

	add(buttonQuit,gc);
	add(buttonOK,gc2);

	 // ajuste automatiquement la taille des composants 
	pack();
	 // affiche la fenetre
	show();
    }

} // public class UploadShipData
