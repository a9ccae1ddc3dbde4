package za.co.sb.payments.common.client.collection;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CollectionUIUtilsTest {

    @Test
    void recallBankErrorFollowsTheUsersToggle(@TempDir Path on, @TempDir Path off) throws Exception {
        Files.writeString(on.resolve("user.properties"), "feature.RECALL_BANK_ERROR=true\n");
        Files.writeString(off.resolve("user.properties"), "feature.RECALL_BANK_ERROR=false\nfeature.CVA_EFTS_FILE_TEMPLATE=true\n");
        String dataFolder = System.getProperty("standin.data");
        try {
            System.setProperty("standin.data", on.toString());
            assertTrue(CollectionUIUtils.isRecallBankErrorEnabled());
            System.setProperty("standin.data", off.toString());
            assertFalse(CollectionUIUtils.isRecallBankErrorEnabled());
        } finally {
            if (dataFolder == null) {
                System.clearProperty("standin.data");
            } else {
                System.setProperty("standin.data", dataFolder);
            }
        }
    }
}
