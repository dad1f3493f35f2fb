/*
 * Starts a raw-data download from an SCT database, either from command-line arguments or, when
 * fewer than four are given, from an AWT form. Both paths call RawData.Download with the raw data
 * file name, an optional rename target, the test number, and the database username and password.
 * The OK handler reads the form, runs one download and exits the JVM whether or not it succeeded,
 * while QUIT exits at once.
 */
package unnamed;

import CalveVia.RawData;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DownloadRawData extends Frame {

	// Graphic
	TextField usertext = new TextField(10);
	Label userlabel = new Label("SGBD username :" );
	TextField passwdtext = new TextField(10);
	Label passwdlabel = new Label("SGBD password :" );

        TextField filenametext  = new TextField(10);
	Label     filenamelabel = new Label("Raw data file name :");

        TextField filenametext2  = new TextField(10);
	Label     filenamelabel2 = new Label("Rename to file name (optional):");

        TextField test_notext  = new TextField(10);
	Label     test_nolabel = new Label("Test number   :");

	Button buttonOK = new Button("OK");
	Button buttonQuit = new Button("QUIT");

	/**
	 * Rename target passed to RawData.Download; it is the empty string when no fifth argument is
	 * given.
	 */
	static String outFile2;

	public static void main( String[] args )
	{
		try
		{

			// Argument order is test number, file name, username, password, then an optional
			// rename, so "12 raw.dat u p" calls Download("raw.dat", "", 12, "u", "p"). Six or more
			// arguments also take this path, with outFile2 left empty. A non-numeric first
			// argument throws NumberFormatException, which the catch below turns into exit status
			// 1.
			if (args.length>=4)
			{
				if (args.length==5)
					outFile2=args[4];
				else
					outFile2="";

				RawData.Download( args[1], outFile2, Integer.parseInt(args[0]), args[2], args[3]);
			}
			else
			{
				// main returns after showing the form, and the AWT event thread keeps the program
				// running until a button calls System.exit.
				new DownloadRawData();
				System.out.println("Command line option : java DownloadRawData testNumber outFilename SCTusername SCTpassword OutputFilename");
				System.out.println("You can force the download data to another file by providing the optional OutputFilename argument.");
			}
		}
	        catch( Exception ex )
                {
                System.err.println("Download failed ! "+ex);
                System.exit( 1 );
		}

	}

	// Graphical interface

	private String GetUsername()
	{
	return usertext.getText();
	}

	private String GetPassword()
	{
	return passwdtext.getText();
	}

	private String GetFilename()
	{
	return filenametext.getText();
	}

	private String GetFilename2()
	{
	return filenametext2.getText();
	}

	/**
	 * Empty or non-numeric text throws NumberFormatException, which ends up in the OK handler's
	 * catch.
	 */
	private int GetTest_no()
	{
	return Integer.parseInt(test_notext.getText());
	}

	public DownloadRawData()
	{
		// title of graphiq interface
                super("Download data (SCT Database)");

		// Masks the password with dots as it is typed.
		passwdtext.setEchoChar( '.' );

		buttonOK.addActionListener(
			new ActionListener()
			{
				public void actionPerformed( ActionEvent event )
				{
					try
					{
                                        // The form values are read at click time; the finally
                                        // block below then exits with status 0 even after a
                                        // failure, unlike the command-line path, which exits with
                                        // 1.
                                        RawData.Download(GetFilename(),GetFilename2(),GetTest_no(),GetUsername(),GetPassword());
					}
				        catch( Exception ex )
					{
					System.err.println("Download failed ! "+ex);
					}
					finally
					{
						System.exit( 0 );
					}
				}
			}
		);

		buttonQuit.addActionListener(
			new ActionListener()
			{
				public void actionPerformed( ActionEvent event )
				{
				System.out.println("Good bye.");
				System.exit( 0 );
				}
			}
		);

                // Each label is added with h and keeps the row open, and each field is added with
                // v, which ends the row; the result is one row per pair, with QUIT and OK sharing
                // the last row.
                GridBagConstraints h = new GridBagConstraints();
		GridBagConstraints v = new GridBagConstraints();

                h.gridx = GridBagConstraints.RELATIVE;
		h.gridy = GridBagConstraints.RELATIVE;
		h.insets = new Insets( 5, 5, 5, 5 );

	        v.gridx = GridBagConstraints.RELATIVE;
		v.gridy = GridBagConstraints.RELATIVE;
		v.insets = new Insets( 5, 5, 5, 5 );
		v.gridwidth = GridBagConstraints.REMAINDER;


          	setLayout( new GridBagLayout() );

		add( test_nolabel, h );
		add( test_notext, v );


		add( filenamelabel, h );
		add( filenametext, v );

		add( filenamelabel2, h );
		add( filenametext2, v );

		add( userlabel, h );
		add( usertext, v );

		add( passwdlabel, h);
		add( passwdtext, v);

		add( buttonQuit, h );
                add( buttonOK, v );


		pack();
		show();
	}

}
