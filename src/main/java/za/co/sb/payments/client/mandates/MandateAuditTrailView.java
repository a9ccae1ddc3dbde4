/*
 * Panel showing a mandate audit trail table above a row of print and export buttons. Each
 * component is built once by its lazy getter, and nothing is laid out until initialize() is
 * called.
 */
package za.co.sb.payments.client.mandates;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;

public class MandateAuditTrailView extends SBPanel {

	private static final long serialVersionUID = -1497541719017547750L;

	private SBScrollableTable3 auditTrailTable;
	
	private SBPanel buttonPanel; 
	private SBNavButton  printAuditBtn;
	private SBNavButton  exportAuditBtn;

	private static final String PRINT_AUDIT = "printAudit";
	private static final String EXPORT_AUDIT = "exportAudit";
	
	public SBScrollableTable3 getAuditTrailTable() {
		// Built on the first call from the pay_mandateAuditTrail.xml resource, found through the
		// thread's context class loader, and reused after that.
		if (auditTrailTable == null) {
			SBTable3 table = new SBTable3(Thread.currentThread()
					.getContextClassLoader().getResourceAsStream(
							"pay_mandateAuditTrail.xml"));
			auditTrailTable = new SBScrollableTable3(table);
		}
		return auditTrailTable;
	}
	
	public void initialize(){
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		// The table fills both directions with vertical weight 5, and the button panel goes on the
		// next row.
		helper.weightX(1).weightY(5).fillBoth().add(getAuditTrailTable())
		.newRow().weightY(-5).add(getButtonPanel());
	}
	
	private SBPanel getButtonPanel(){
		if (buttonPanel == null) {
			buttonPanel = new SBPanel();
			FluentGridBagHelper helper = new FluentGridBagHelper(buttonPanel); 
			// Print is added before export, so print sits on the left; export is added to the
			// panel even though it starts hidden.
			helper.add(getPrintAuditBtn()).add(getExportAuditBtn());
		}
		return buttonPanel;
	}
	
	public SBNavButton  getPrintAuditBtn(){
		if(printAuditBtn == null){
			// Built once, with the PRINT_AUDIT action key and its INI label key.
			printAuditBtn = new SBNavButton(PRINT_AUDIT,"INIprintAudit" );
		}
		return printAuditBtn;
	}
	
	protected SBNavButton getExportAuditBtn() {
		if (exportAuditBtn == null) {
			exportAuditBtn = (new SBNavButton(EXPORT_AUDIT,"INIexportAudit"));
			exportAuditBtn.setVisible(false); // Export is hidden and disabled
			exportAuditBtn.setEnabled(false);
		}
		return exportAuditBtn;
	}

}
