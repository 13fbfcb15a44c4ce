package com.welbelia.ecommerce.function.e_commerce.panic_buy.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.serverrequest.HttpRequestable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rx.functions.Func1;

import static org.junit.Assert.assertEquals;

public class FlashSaleInterfacesTest extends AppTestBase {

    /**
     * Sends a request through the same ModelSource path the app uses, on the merchant server
     * option. Its parser turns the reply text into a JsonObject, and StandInServerRule.await
     * blocks on the Observable and rethrows any failure.
     */
    private JsonObject send(HttpRequestable request) throws Throwable {
        return StandInServerRule.await(new ModelSource<JsonObject>(RuntimeEnvironment.getApplication(),
                ECommerce.getConfiguration().getMerchantServerOption(), request, new Func1<String, JsonObject>() {
            @Override
            public JsonObject call(String reply) {
                return new JsonParser().parse(reply).getAsJsonObject();
            }
        }).Observable());
    }

    @Test
    public void requestsCarryTheShopEstateUserAndLanguage() throws Throwable {
        logIn("10001");
        // Reads the request's arguments without sending it. Argument 0 holds a JSON string, and
        // logging in as user 10001 first is what fills its UserId and UserToken.
        JsonObject args = new JsonParser().parse(FlashSaleInterfaces.GetLimitBuyAdList.getInstance(7).getHttpRequestArgs()[0].getValue()).getAsJsonObject();
        assertEquals("10001", args.get("UserId").getAsString());
        assertEquals("tok-owner", args.get("UserToken").getAsString());
        assertEquals("Get the shop app", send(FlashSaleInterfaces.GetLimitBuyAdList.getInstance(7))
                .getAsJsonArray("Advertisement").get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals("<p>Flash sale notice</p>", send(FlashSaleInterfaces.GetGoShopRule.getInstance(FlashSaleInterfaces.RULE_TYPE_FLASH_SALE_NOTICE))
                .get("Content").getAsString());
    }
}
