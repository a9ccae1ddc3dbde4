package za.co.sb.payments.common.client.avs.create;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.payments.client.file.FlowTestSupport.click;
import static za.co.sb.payments.client.file.FlowTestSupport.log;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import za.co.sb.payments.client.file.FlowTestSupport;

class AVSBatchCreateScreenTest {

	@AfterEach
	void closeScreens() {
		FlowTestSupport.closeAll();
	}

	@Test
	void batchPartsOfferTheServiceTypeAndTheBatchActions() {
		AVSBatchCreateScreen screen = FlowTestSupport.open("AVSBatchCreate", "");
		AVSButtonsPanel buttons = screen.getButtonsPanel();
		assertTrue(screen.getServiceTypePanel().getAvsRadBtn().isSelected());
		click(screen.getServiceTypePanel().getAvsrRadBtn());
		assertFalse(screen.getServiceTypePanel().getAvsRadBtn().isSelected());
		assertFalse(buttons.getSaveBtn().isEnabled());
		assertFalse(buttons.getSubmitBtn().isEnabled());
		click(buttons.getFileImportBtn());
		assertTrue(log().contains("flow: AVSBatchCreate ImportId -> (none)"));

		click(buttons.getCancelBtn());
		assertTrue(log().contains("flow: AVSBatchCreate CloseId -> close"));
	}
}
