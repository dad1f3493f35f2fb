/*
 * Accepts directory entries whose names end in a dot plus the given extension, so "txt" matches
 * "a.txt" but not "a.TXT"; the directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

//ExtensionFilter.java
//A Custom FilenameFilter.
//Directory filter for particular file type*.
//-----------------------------------------------------------------------------------------------
public class ExtensionFilter implements FilenameFilter {

private String extension;


        public ExtensionFilter( String extension )
        {
        this.extension = "." + extension;
        }

        public boolean accept( File dir,String name )
        {
        return name.endsWith(extension);
        }

}
