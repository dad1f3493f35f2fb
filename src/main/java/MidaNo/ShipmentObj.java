/*
 * Holds one shipment record whose fields are filled by setters, each of which also raises a flag
 * for that field. The seven "M" flags mark mandatory fields, and CheckMandatory reports true only
 * when every one of them has been set; the five "O" flags mark optional fields and are exposed
 * through getters so callers can tell which optional values were supplied. Dates arrive as
 * slash-separated text, are split into day, month and year ints, and are rebuilt by the date
 * getters without zero padding.
 */
package MidaNo;

import java.util.StringTokenizer;

class ShipmentObj {
	         
	//	Variables
	private int ship_no;
	private String carrier="";
	private String carrierRef="";
	private String shipRef="";
	private int noPacks=0;
	private int weight=0;
	private String locnName="";
	private String destlocnName="";
	private String initls="";
	private String destinitls="";
	private int dayS=0;
	private int monthS=0;
	private int yearS=0;
	private int dayC=0;
	private int monthC=0;
	private int yearC=0;
	/**
	 * Mandatory flags, each raised only by its own setter and read together only by
	 * CheckMandatory.
	 */
	private boolean Mship_no	=false;
	private boolean MshipDate	=false;
	private boolean Mcarrier	=false;
	private boolean MlocnName	=false;
	private boolean MdestlocnName	=false;
	private boolean Minitls	=false;
	private boolean Mdestinitls	=false;
	
	/**
	 * Optional flags, raised by their setters and read through the getO getters; CheckMandatory
	 * ignores them.
	 */
	private boolean OconfirmDate	=false;
	private boolean OshipRef	=false;
	private boolean OcarrierRef	=false;
	private boolean OnoPacks	=false;
	private boolean Oweight	=false;


	void setship_no( int val )
	{
                Mship_no=true;
		this.ship_no=val;
	}

	/**
	 * Splits on "/", so "5/3/2020" gives dayS=5, monthS=3, yearS=2020; fewer than three parts
	 * throw from the tokenizer, non-numeric parts throw NumberFormatException, and extra parts are
	 * ignored. The fields are assigned before the range check, so a rejected date still overwrites
	 * them while MshipDate keeps its earlier value.
	 */
	void setshipDate( String val ) throws Exception
	{
		StringTokenizer st = new StringTokenizer(val,"/") ;
		dayS	=Integer.parseInt( ( (String)st.nextElement() ) ) ;
		monthS	=Integer.parseInt( ( (String)st.nextElement() ) ) ;
		yearS	=Integer.parseInt( ( (String)st.nextElement() ) ) ;
		// A range check only: day 1 to 31 for any month, so "31/2/2000" passes, and the year must
		// be 1900 to 2050.
		if ( (dayS > 0) && (dayS <=31) && (monthS > 0) && (monthS <=12) && (yearS >= 1900 ) && (yearS < 2051) )
		{
			MshipDate=true;
		}
		else
			throw new Exception( "Date format Error dd/mm/yyyy. You typed : "+val  );
	}

	void setcarrier( String val )
	{
                Mcarrier=true;
		this.carrier=val;
	}

	void setlocnName( String val )
	{
                MlocnName=true;
		this.locnName=val;
	}

	void setdestlocnName( String val )
	{
                MdestlocnName=true;
		this.destlocnName=val;
	}

	void setinitls( String val )
	{
                Minitls=true;
		this.initls=val;
	}
	void setdestinitls( String val )
	{
                Mdestinitls=true;
		this.destinitls=val;
	}

	/**
	 * Same parsing and range rules as setshipDate, writing the C fields and OconfirmDate instead.
	 */
	void setconfirmDate( String val ) throws Exception
	{
		StringTokenizer st = new StringTokenizer(val,"/") ;
		dayC	=Integer.parseInt( ( (String)st.nextElement() ) ) ;
		monthC	=Integer.parseInt( ( (String)st.nextElement() ) ) ;
		yearC	=Integer.parseInt( ( (String)st.nextElement() ) ) ;
		if ( (dayC > 0) && (dayC <=31) && (monthC > 0) && (monthC <=12) && (yearC >= 1900 ) && (yearC < 2051) )
		{
			OconfirmDate=true;
		}
		else
			throw new Exception( "Date format Error dd/mm/yyyy. You typed : "+val  );
	}
        
	void setshipRef( String val )
	{
                OshipRef=true;
		this.shipRef=val;
	}
        
	void setcarrierRef( String val )
	{
                OcarrierRef=true;
		this.carrierRef=val;
	}

	void setnoPacks( int val )
	{
                OnoPacks=true;
		this.noPacks=val;
	}

	void setweight( int val )
	{
                Oweight=true;
		this.weight=val;
	}

	int getship_no(  )	{		return this.ship_no;	}
	/**
	 * No padding is added, so input "05/03/2020" comes back as "5/3/2020"; before any date is set
	 * the result is "0/0/0".
	 */
	String getshipDate(  )	{		return (String.valueOf(dayS)+"/"+String.valueOf(monthS)+"/"+String.valueOf(yearS));	}
	int getdayS(  ){ return dayS; }
	int getmonthS(  ){ return monthS; }
	int getyearS(  ){ return yearS; }
	String getcarrier(  )	{		return this.carrier;	}
	String getlocnName(  )	{		return this.locnName;	}
	String getdestlocnName(  )	{		return this.destlocnName;	}
	String getinitls(  )	{		return this.initls;	}
	String getdestinitls(  )	{		return this.destinitls;	}
	String getconfirmDate(  )	{		return (String.valueOf(dayC)+"/"+String.valueOf(monthC)+"/"+String.valueOf(yearC));	}
	int getdayC(  ){ return dayC; }
	int getmonthC(  ){ return monthC; }
	int getyearC(  ){ return yearC; }
	String getshipRef(  )	{		return this.shipRef;	}
	String getcarrierRef(  )	{		return this.carrierRef;	}
	int getnoPacks(  )	{	return this.noPacks;	}
	int getweight(  )	{	return this.weight;	}

        boolean getOconfirmDate()	{	return  this.OconfirmDate;	}
        boolean getOshipRef()         	{	return this.OshipRef;	}
	boolean getOcarrierRef()  	{	return this.OcarrierRef;	}
	boolean getOnoPacks()    	{	return this.OnoPacks;	}
	boolean getOweight()  {	return this.Oweight;	}


	/**
	 * A date setter that threw leaves its flag false, so this stays false until that date is given
	 * again in range.
	 */
	boolean CheckMandatory(        )
                {
                        return this.Mship_no && this.MshipDate && this.Mcarrier && this.MlocnName && this.MdestlocnName && this.Minitls && this.Mdestinitls;
                }

}
