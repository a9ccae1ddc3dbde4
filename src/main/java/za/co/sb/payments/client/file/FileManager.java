/*
 * Supplies the file upload list's server calls, table layout file and status model name to the
 * shared file manager base, and adds a send-audit button. Statuses and files are stored in fields
 * the base class reads. performQuery only stores the result and leaves the display to the base.
 * Upload issues become screen messages and replace any messages shown before.
 */
package za.co.sb.payments.client.file;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.common.to.IssueTO;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.common.client.counterparties.IssueUtility;
import za.co.sb.payments.common.to.instruction.InterchangeListTO;
import za.co.sb.payments.to.accountverification.AVSResponceTO;

/**
 * The uploaded files of the logged-in customer: statuses from "fetchInterchangeStatuses", files
 * from "fetchInterchanges", and the host-to-host audit sent through "sendH2HAuditReport".
 */
public class FileManager extends AbstractFileManager {

	private static final long serialVersionUID = 1L;

	public static final String STATUSES_MODEL = "fetchInterchangeStatuses";
	public static final String FILES_MODEL = "fetchInterchanges";
	public static final String SEND_AUDIT_MODEL = "sendH2HAuditReport";

	/**
	 * Also places the send-audit button beside Search and Reset; it is enabled while a file is selected.
	 */
	@Override
	public void initializeAndLayoutComponents() {
		super.initializeAndLayoutComponents();
		// The base class builds the button from the audit model key and an empty String list.
		final SBNavButton sendAudit = getSendAuditButton(SEND_AUDIT_MODEL, Collections.<String>emptyList());
		// Column 2 of row 0 in the inherited search/reset panel places it after the first two
		// cells.
		new FluentGridBagHelper(searchResetButtonPanel).x(2).y(0).anchorNW().insets(5, 5, 0, 5).add(sendAudit);
		// getSelectedRow returns -1 when no row is selected, so clearing the selection disables
		// the button again. A new listener is added on each call, so layout is meant to run once.
		getTable().getSBAbstractTable3().getSelectionModel().addListSelectionListener(
				e -> sendAudit.setEnabled(getTable().getSBAbstractTable3().getSelectedRow() != -1));
	}

	@Override
	protected void fetchStatuses() {
		// The statuses page is stored in the inherited instStatuses field for the base class to
		// use.
		instStatuses = FlowFactory.getInstance().getFlowController().getPage(STATUSES_MODEL, new ListQueryTransferObject());
	}

	@Override
	public void performQuery() {
		// The base's getQueryParameters supplies the criteria. The reply must be an
		// InterchangeListTO or the cast fails.
		interchangeListTO = (InterchangeListTO) FlowFactory.getInstance().getFlowController().getTO(FILES_MODEL, getQueryParameters());
	}

	/**
	 * Each issue of the upload becomes one message of its own level.
	 */
	@Override
	protected void handleFileUploadIssues() {
		List<SBMessage> messages = new ArrayList<SBMessage>();
		for (IssueTO issue : getFileUploadIssues().getIssues()) {
			messages.add(IssueUtility.createSBMessage(issue));
		}
		// Earlier messages are cleared first, so only this upload's issues show. An upload with no
		// issues leaves an empty message list.
		resetMessage();
		setMessages(messages);
	}

	@Override
	protected AVSResponceTO mapAVSResponceTO(TransferObject transferObject) {
		// The reply must already be an AVSResponceTO; no mapping takes place.
		return (AVSResponceTO) transferObject;
	}

	@Override
	public String getClassName() {
		return "FileManager";
	}

	@Override
	public String getTableDescr() {
		return "pay_file_upload_list.xml";
	}

	@Override
	public String getInterchangeStatusName() {
		return "interchangestatus";
	}
}
