// Injected after every page load (EyBaseWebViewModel.loadJavascript): lets the web pages reach the
// app through the NativeBridge interface the web view adds.
(function () {
  if (window.nativeBridge || typeof NativeBridge === 'undefined') return;
  window.nativeBridge = {
    sendTripData: function (data) { NativeBridge.sendTripData(typeof data === 'string' ? data : JSON.stringify(data)); },
    navigateToHome: function () { NativeBridge.navigateToHome(); },
    refreshTrip: function (data) { NativeBridge.refreshTrip(typeof data === 'string' ? data : JSON.stringify(data)); },
    sendPaymentStatus: function (data) { NativeBridge.sendPaymentStatus(typeof data === 'string' ? data : JSON.stringify(data)); }
  };
})();
