/*
 * Maps payment-system codes to drawable icons and resolves display strings through the injected
 * Context. The icon table lives in the companion object, so lookups do not depend on the instance;
 * only the string methods use the Context. Icon lookups are case-sensitive, while property-title
 * lookups lowercase their input first.
 */
package unnamed

import android.content.Context
import com.miralio.investments.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared per injection scope, and it keeps its Context for as long as it lives;
 * open allows subclasses to override its members.
 */
@Singleton
open class PaymentMethods @Inject constructor(
        val context: Context) {

    /**
     * Several codes share one drawable, such as the five Siam bank variants. PAYZOD is listed
     * twice with the same icon; with mapOf the later pair replaces the earlier one, so the result
     * is unchanged.
     */
    companion object {
        /* Register icon for each payment system */
        val pmIcons = mapOf(
                "CASHU" to R.drawable.ic_payment_type_cashu,
                "PSECIDR" to R.drawable.ic_payment_type_indonesian_bank,
                "PSECIDR2" to R.drawable.ic_payment_type_atm,
                "YANDEX" to R.drawable.ic_payment_type_yandex,
                "QW" to R.drawable.ic_payment_type_qiwi,
                "SBER" to R.drawable.ic_payment_type_sberbank,
                "WM" to R.drawable.ic_payment_type_webmoney,
                "PAYZA" to R.drawable.ic_payment_type_payza,
                "PM" to R.drawable.ic_payment_type_perfect_money,
                "MALFA" to R.drawable.ic_payment_type_alfa_bank,
                "FASAPAY" to R.drawable.ic_payment_type_fasapay,
                "FASAPAYGT" to R.drawable.ic_payment_type_fasapay,
                "H2PIDRGT" to R.drawable.ic_payment_type_idr,
                "BANKIDGT" to R.drawable.ic_payment_type_idr,
                "MPSB" to R.drawable.ic_payment_type_prom_svyaz_bank,
                "MB" to R.drawable.ic_payment_type_skrill,
                "NETELLER" to R.drawable.ic_payment_type_nt,
                "NETELLER2" to R.drawable.ic_payment_type_nt,
                "BTC" to R.drawable.ic_payment_type_bitcoin,
                "CC" to R.drawable.ic_payment_type_credit_card,
                "WIRE" to R.drawable.ic_payment_type_wire,
                "SCB" to R.drawable.ic_payment_type_siam_bank,
                "SCBC" to R.drawable.ic_payment_type_siam_bank,
                "SCBCGT" to R.drawable.ic_payment_type_siam_bank,
                "SCBMB" to R.drawable.ic_payment_type_siam_bank,
                "SCBMBGT" to R.drawable.ic_payment_type_siam_bank,
                "BBL" to R.drawable.ic_payment_type_bangkok_bank,
                "BBC" to R.drawable.ic_payment_type_bangkok_bank,
                "BBCGT" to R.drawable.ic_payment_type_bangkok_bank,
                "BBMB" to R.drawable.ic_payment_type_bangkok_bank,
                "BBMBGT" to R.drawable.ic_payment_type_bangkok_bank,
                "BAY" to R.drawable.ic_payment_type_bank_of_ayudhya,
                "KTB" to R.drawable.ic_payment_type_krung_thai_bank,
                "OB" to R.drawable.ic_payment_type_thai_online_bank,
                "KBANK" to R.drawable.ic_payment_type_kasikorn,
                "PTDQRGT" to R.drawable.ic_payment_type_kasikorn,
                "KBMB" to R.drawable.ic_payment_type_kasikorn,
                "KBC" to R.drawable.ic_payment_type_kasikorn,
                "KBCGT" to R.drawable.ic_payment_type_kasikorn,
                "H2PVND" to R.drawable.ic_payment_type_h2pvnd,
                "H2PVNDGT" to R.drawable.ic_payment_type_h2pvnd,
                "NGL" to R.drawable.ic_payment_type_ngl,
                "NGLGT" to R.drawable.ic_payment_type_ngl,
                "CUP" to R.drawable.ic_payment_type_cup,
                "MPESA" to R.drawable.ic_payment_type_mpesa,
                "IPAY" to R.drawable.ic_payment_type_mpesa,
                "PAYZOD" to R.drawable.ic_payment_type_payzod,
                "MMONEY" to R.drawable.ic_payment_type_mmoney,
                "FLTRBANK" to R.drawable.ic_payment_type_fltrbank,
                "NEOSURFOFL" to R.drawable.ic_payment_type_neosurf,
                "NEOSURFWT" to R.drawable.ic_payment_type_neosurf,
                "RAVE_QR" to R.drawable.ic_payment_type_rave_qr,
                "RAVE" to R.drawable.ic_payment_type_fltrbank,
                "EFT" to R.drawable.ic_payment_type_zar,
                "BOLETOGT" to R.drawable.ic_payment_type_boleto,
                "STICPAY" to R.drawable.ic_payment_type_sticpay,
                "ASTROPAY2GT" to R.drawable.ic_payment_type_astrapay,
                "PAYZOD" to R.drawable.ic_payment_type_payzod,
                "BANKVNGT" to R.drawable.ic_payment_type_h2pvnd,
                "BINDERC" to R.drawable.ic_payment_type_binderc,
                "PAYGATEGT" to R.drawable.ic_payment_type_paygategt,
                "BCELGT" to R.drawable.ic_payment_type_bcelgt,
                "KBZGT" to R.drawable.ic_payment_type_kbzgt,
                "BANKKHGT" to R.drawable.ic_payment_type_bankkhgt,
                "BITWALLETGT" to R.drawable.ic_payment_type_bitwallet,
                "PTDGT" to R.drawable.ic_payment_type_ptdgt,
                "THBANKGT" to R.drawable.ic_payment_type_ptdgt,
                "ASTROPAYGT" to R.drawable.ic_payment_type_astropaygt
        )
    }

    /**
     * Exact-key lookup that returns null for any code not in the table, so callers must handle a
     * missing icon; "cashu" gives null even though "CASHU" is present.
     */
    fun iconForPaymentMethod(pmName: String): Int? {
        return pmIcons.get(pmName)
    }

    /**
     * Spreads the varargs into Context.getString, so format placeholders in the resource are
     * filled in order; passing no args returns the plain string.
     */
    fun getString(id: Int, vararg args: Any): String {
        return context.getString(id, *args)
    }

    /**
     * The name is lowercased before matching, so "Bank_Name" resolves like "bank_name"; any other
     * name, e.g. "swift", returns default unchanged.
     */
    fun getPaymentPropertyTitle(name: String, default: String): String =
            when (name.lowercase()) {
                "bank_name" -> context.getString(R.string.finances_payment_view_extra_fields_name_mapping_bank_name)
                "account" -> context.getString(R.string.finances_payment_view_extra_fields_name_mapping_account)
                "bank_account_name" -> context.getString(R.string.finances_payment_view_extra_fields_name_mapping_bank_account_name)
                "currency" -> context.getString(R.string.finances_payment_view_extra_fields_name_mapping_currency)
                else -> default
            }
}
