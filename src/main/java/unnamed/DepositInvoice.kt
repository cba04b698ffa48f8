package unnamed

/**
 * What confirming a deposit invoice asks the user to do next: nothing more (ConfirmationDone), pay on a
 * web page (WebPaymentRequest), scan a QR code (QrCodePayment) or pay by the PDF's transfer details
 * (PdfPayment).
 */
sealed interface DepositInvoice
