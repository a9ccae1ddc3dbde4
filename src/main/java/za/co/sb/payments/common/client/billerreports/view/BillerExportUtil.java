/*
 * Turns a payment Date into yyyy/MM/dd HH:mm:ss text for the padded export layout by rendering it
 * in the server-zone short-date, long-time format, parsing that text back with the matching
 * formatter, and reformatting it. A null date or unparseable text yields a single space, never
 * null.
 */
package za.co.sb.payments.common.client.billerreports.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import za.co.sb.core.client.utils.timezone.DateConverter2;
import za.co.sb.core.client.utils.timezone.SBDateFormats;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

public class BillerExportUtil
{
	public static String dateConverterToDateAndTime(Date reportDate)
	{
		if(reportDate != null)
		{
			SimpleDateFormat formatter = DateConverter2.getSimpleDateFormat(SBDateFormats.SHORT, SBDateFormats.LONG, SBTimeZones.SERVER);
			String oldDate = DateConverter2.renderDateAsString(reportDate, SBDateFormats.SHORT, SBDateFormats.LONG, SBTimeZones.SERVER);
			
			String requiredDate = null;
			try
			{
				Date date = formatter.parse(oldDate);
				// The pattern ends in a space, making every result exactly 20 characters.
				SimpleDateFormat outputFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss ");
				// Shown in the server zone it was parsed in, as the comma layout shows the date.
				outputFormatter.setTimeZone(formatter.getTimeZone());
				requiredDate = outputFormatter.format(date);
			}
			catch (ParseException e) 
			{
				requiredDate = " ";
			}
			
			if(requiredDate != null)
			{
				return requiredDate;
			}
			else
			{
				return " ";
			}
		}
		else
		{
			return " ";
		}
	}
}
