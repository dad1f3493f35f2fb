/*
 * Runs a TestDetIVRawData download, either from exactly four command-line arguments or from an AWT
 * form asking for the test number, output file name, username and password. The OK handler passes
 * the form values to TestDetIVRawData.Download and exits with status 0 whether or not it threw,
 * and QUIT exits at once. A command-line failure prints the exception and exits with status 1.
 */
package unnamed;

import CalveVia.TestDetIVRawData;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TestDetIVDownloadRawData extends Frame {

	// Graphic
	TextField usertext = new TextField(10);
	Label userlabel = new Label("SGBD username :" );
	TextField passwdtext = new TextField(10);
	Label passwdlabel = new Label("SGBD password :" );

        TextField filenametext  = new TextField(10);
	Label     filenamelabel = new Label("Output file name :");

	TextField test_notext  = new TextField(10);
	Label     test_nolabel = new Label("Test number   :");



	Button buttonOK = new Button("OK");
	Button buttonQuit = new Button("QUIT");

	public static void main( String[] args )
	{
		try
		{

			// Argument order is test number, output file, username, password, so "7 out.txt u p"
			// calls Download("out.txt", 7, "u", "p"); any other count, including five, opens the
			// form instead.
			if (args.length==4)
			{
				TestDetIVRawData.Download( args[1], Integer.parseInt(args[0]), args[2], args[3]);
			}
			else
			{
				new TestDetIVDownloadRawData();
				System.out.println("Command line option : java TestDetIVDownloadRawData testNumber outFilename SCTusername SCTpassword");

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


	/**
	 * Empty or non-numeric text throws NumberFormatException, which the OK handler's catch prints.
	 */
	private int GetTest_no()
	{
	return Integer.parseInt(test_notext.getText());
	}

	public TestDetIVDownloadRawData()
	{
		// title of graphiq interface
                super("TestDetIV Download data (SCT Database)");

		// Masks the password with dots as it is typed.
		passwdtext.setEchoChar( '.' );

		buttonOK.addActionListener(
			new ActionListener()
			{
				public void actionPerformed( ActionEvent event )
				{
					try
					{
									// The fields are read at click time, and the finally block
									// below ends the program even after a failed download.
									TestDetIVRawData.Download(GetFilename(),GetTest_no(),GetUsername(),GetPassword());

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

                // Labels go in with h, which keeps the row open, and fields go in with v, which
                // ends the row, giving one line per pair and QUIT beside OK at the bottom.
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
