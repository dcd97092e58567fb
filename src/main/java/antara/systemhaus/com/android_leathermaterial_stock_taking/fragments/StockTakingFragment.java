/*
 * Drives a barcode-scanning stock-taking screen: scanner text typed into an input field is split
 * into a two-character prefix and a body, and each read either picks a bin from a locally cached
 * list or looks up a volume item through the item service. Bin and volume reads fill one
 * in-progress item, whose quantities, volume and expected bin are then shown. Once that item has a
 * volume scan, a bin scan, a user stamp and a real bin, it is inserted or updated and a new empty
 * item begins. Two LiveData queries observed from onStart supply the current stock taking, which
 * sets the flow mode and the sequence checker, and the bin list. Reads are ignored until the stock
 * taking has arrived; in the volume-bin-volume-bin flow a bin read closes the item, while the
 * other flow uses the Next button.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.fragments;

import android.app.AlertDialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.InventoryFlowEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemStatusEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.BinLocationService;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.StockTakingItemService;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.StockTakingService;
import antara.systemhaus.com.base.util.UsuarioSession;
import antara.systemhaus.com.base.util.task.Do;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

public class StockTakingFragment extends Fragment {

    private ToggleButton tglCheckQtty;

    private TextView tvModoDeUso;
    private TextView tvQtdMain;
    private TextView tvQtdManagerial;
    private TextView tvCurrentBin;
    private TextView tvVolumeFormatted;
    private TextView tvExpectedBinLocation;

    private EditText etScannerImput;

    private Button btnNext;

    private StockTakingService stockTakingService;
    private BinLocationService binLocationService;
    private StockTakingItemService stockTakingItemService;

    /**
     * Full barcodes of the last volume and bin reads, prefix included; each is set only after its
     * body parses as a number, and each feeds the sequence check and is copied into the item as
     * its scan text.
     */
    private String lastReadVolumeBarcode;
    private String lastReadBinLocationBarcode;

    /**
     * Copied into the item's verifyQuantity when it is saved; it follows the toggle and is reset
     * to false after each save.
     */
    private Boolean checkQtty = false;

    private void setCheckQtty(Boolean checkQtty) {
        this.checkQtty = checkQtty;
    }

    /**
     * The item being assembled from bin and volume reads. Lookups change it in place rather than
     * replace it, so a bin read before a volume survives the volume lookup; only moveToNext swaps
     * in a fresh instance.
     */
    private StockTakingItemLocal currentStockTakingItem = new StockTakingItemLocal();

    /**
     * Set only when a bin read matches an entry of the cached list; while it is non-null, a later
     * volume lookup re-applies this bin to the item.
     */
    private PosicaoDepositoLocal currentBinLocation;

    private StockTakingLocal currentStockTaking;

    /**
     * Snapshot of the last non-empty bin list from the query; both dictionary lookups scan it, so
     * bin reads made before it has loaded find nothing.
     */
    private List<PosicaoDepositoLocal> allBinLocations = new ArrayList<>();

    /**
     * Rebuilt on every stock-taking emission from its alert flag and flow; consulted only for TA
     * and VO reads, which come after the null check on currentStockTaking.
     */
    private ImputSequenceWarm imputSequenceWarm;

    /**
     * Both LiveData references are kept so that onStart can detach the observers of a previous
     * start before subscribing again.
     */
    private LiveData<List<PosicaoDepositoLocal>> allBins;

    private LiveData<StockTakingLocal> currentStockTakingLiveData;

    /**
     * The observers of an earlier start are dropped first, so each start leaves one observer per
     * query.
     */
    @Override
    public void onStart() {
        // Both LiveData fields are assigned together in onStart, so a non-null allBins means this
        // is a restart and both need their old observers removed.
        super.onStart();
        if (allBins != null) {
            allBins.removeObservers(this);
            currentStockTakingLiveData.removeObservers(this);
        }
        // Views are bound in onViewCreated, which runs before onStart, so btnNext and tvModoDeUso
        // already exist when the stock-taking observer writes to them.
        loadCurrentStockTaking();
        createBinLocationsDictionary();
    }

    private void createBinLocationsDictionary() {
        allBins = binLocationService.getAllBins(UsuarioSession.getInstance().getUserName());
        allBins.observe(this, new Observer<List<PosicaoDepositoLocal>>() {
                    @Override
                    public void onChanged(@Nullable List<PosicaoDepositoLocal> posicaoDepositoLocals) {
                        // A null or empty emission keeps the previous list instead of wiping it,
                        // so lookups keep working against the last known bins.
                        if(posicaoDepositoLocals == null)
                            return;
                        if(posicaoDepositoLocals.isEmpty())
                            return;

                        // The field list is refilled rather than reassigned, so the lookup helpers
                        // keep scanning the same list object.
                        allBinLocations.clear();
                        for (PosicaoDepositoLocal pdl : posicaoDepositoLocals)
                            allBinLocations.add(pdl);
                    }
                });
    }

    private void loadCurrentStockTaking() {
        currentStockTakingLiveData = stockTakingService.getCurrentStockTakingLiveData(UsuarioSession.getInstance().getUserName());
        currentStockTakingLiveData.observe(this, new Observer<StockTakingLocal>() {
                    @Override
                    public void onChanged(@Nullable StockTakingLocal stockTakingLocal) {
                        // Without a stock taking, currentStockTaking stays null, which makes
                        // processBarcode ignore every read.
                        if(stockTakingLocal == null)
                            return;

                        StringBuilder modoDeUsoStringBuilder = new StringBuilder();

                        modoDeUsoStringBuilder.append(getString(R.string.MODO_DE_USO));
                        modoDeUsoStringBuilder.append(": ");
                        // The flow decides how an item is closed: BIN_VOLUME_VOLUME_BIN shows the
                        // Next button, while VOLUME_BIN_VOLUME_BIN hides it because there a bin
                        // read saves the item. Any other flow only changes the label text and
                        // leaves the button as it was.
                        if(InventoryFlowEnum.BIN_VOLUME_VOLUME_BIN.equals(stockTakingLocal.getInventoryFlow())) {
                            modoDeUsoStringBuilder.append(getString(R.string.BVVB));
                            btnNext.setVisibility(View.VISIBLE);
                        }
                        else if(InventoryFlowEnum.VOLUME_BIN_VOLUME_BIN.equals(stockTakingLocal.getInventoryFlow())) {
                            modoDeUsoStringBuilder.append(getString(R.string.VBVB));
                            btnNext.setVisibility(View.GONE);
                        }
                        else
                            modoDeUsoStringBuilder.append("unexpected!");

                        tvModoDeUso.setText(modoDeUsoStringBuilder.toString());

                        currentStockTaking = stockTakingLocal;
                        // A new sequence checker is built for each emission, so it picks up
                        // changes to the alert setting or the flow.
                        imputSequenceWarm = new ImputSequenceWarm(currentStockTaking.getAlertVolumeRead(),
                                currentStockTaking.getInventoryFlow());
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The services are created here, before onStart first uses them to build the LiveData
        // queries.
        this.stockTakingService = new StockTakingService(getContext());
        this.binLocationService = new BinLocationService(getContext());
        this.stockTakingItemService = new StockTakingItemService(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_taking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvModoDeUso = getView().findViewById(R.id.tvModoDeUso);
        tvQtdMain = getView().findViewById(R.id.tvQtdMain);
        tvCurrentBin = getView().findViewById(R.id.tvCurrentBin);
        tvVolumeFormatted = getView().findViewById(R.id.tvVolumeFormatted);
        tvQtdManagerial = getView().findViewById(R.id.tvQtdManagerial);
        tvExpectedBinLocation = getView().findViewById(R.id.tvExpectedBinLocation);

        btnNext = getView().findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "NEXT" goes through the same path as a scan: it splits into the prefix "NE" and
                // the body "XT", which the NE case accepts.
                processBarcode("NEXT");
            }
        });

        tglCheckQtty = getView().findViewById(R.id.tglCheckQtty);
        tglCheckQtty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The toggle only mirrors its state into checkQtty; moveToNext unchecks it after
                // each save, which calls back here with false.
                if(b)
                    setCheckQtty(true);
                else
                    setCheckQtty(false);
            }
        });

        etScannerImput = getView().findViewById(R.id.etScannerImput);
        etScannerImput.addTextChangedListener(getScanTextWatcher());
        // Focus stays on this field so that scanner output typed into it reaches the watcher.
        etScannerImput.requestFocus();
    }

    private TextWatcher getScanTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field at the end of a read fires this callback again with empty
                // text, and this check stops that second pass.
                if(editable.length() == 0)
                    return;

                // At least three characters are needed, two for the prefix plus a terminator; for
                // example "VO42\n" gives "VO42", prefix "VO", body "42". Together with the fixed
                // "NEXT", this means processBarcode always receives at least the two characters
                // its substring(0, 2) needs.
                if(editable.length() > 2) {
                    char lastChar = editable.charAt(editable.length() -1);
                    // The scanner ends each read with a carriage return, a line feed or a comma;
                    // only then is the text taken as a whole barcode, with the
                    // terminator stripped.
                    if (lastChar == '\r' || lastChar == '\n' || lastChar == ',') {
                        String barcodeSent = editable.subSequence(0, editable.length() - 1).toString();
                        processBarcode(barcodeSent);
                        // Focus is requested before the field is cleared so that the next scan
                        // lands in this field.
                        etScannerImput.requestFocus();
                        etScannerImput.setText("");
                    }
                }
            }
        };
    }

    private void processBarcode(String barcodeSent) {
        // The first two characters choose the kind of read and the rest is its numeric payload,
        // e.g. "BI123" gives "BI" and "123".
        String barcodePrefix = barcodeSent.substring(0, 2);
        String barcodeBody = barcodeSent.substring(2, barcodeSent.length());

        // Until the stock taking has loaded (or when there is none) a read has nothing to be
        // counted against, so it is ignored.
        if (currentStockTaking == null)
            return;

        switch (barcodePrefix) {
            case "TA": { // leitura de volume, passando pelo alerta de sequencia
                // When the checker reports a sequence problem, the user is asked about confirming
                // the previous volume. Yes saves the current item first if it is complete, no
                // keeps it unsaved, and either way the new volume is then read; with no problem
                // the volume is read at once.
                if (imputSequenceWarm.hasSequenceProblemReading(barcodeSent, lastReadVolumeBarcode,
                        lastReadBinLocationBarcode)) {

                    String replacedString = getResources().getString(R.string.VOLUME_ANTERIOR_X_NAO_CONFIRMADO)
                            .replace("%s", lastReadVolumeBarcode);

                    new AlertDialog.Builder(getContext())
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setTitle(replacedString)
                            .setMessage(getResources().getString(R.string.DESEJA_CONFIRMAR_O_VOLUME))
                            .setNegativeButton(getResources().getString(R.string.NAO),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // No: the new read goes ahead, and if the new volume
                                            // is found, its fields are copied over those of the
                                            // unsaved item.
                                            executeReadVolumeByTA(barcodeSent, barcodeBody);
                                        }
                                    })
                            .setPositiveButton(getResources().getString(R.string.SIM),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Yes: shouldMoveToNext checks and stamps the item,
                                            // and only a complete item is saved before the new
                                            // volume is read.
                                            if (shouldMoveToNext())
                                                moveToNext();
                                            executeReadVolumeByTA(barcodeSent, barcodeBody);
                                        }
                                    })
                            .show();
                } else
                    executeReadVolumeByTA(barcodeSent, barcodeBody);
                break;
            } case "VO": { // leitura de volume, passando pelo alerta de sequencia
                // Same dialog as the TA case; only the lookup differs, going by volume id instead
                // of volume number.
                if (imputSequenceWarm.hasSequenceProblemReading(barcodeSent, lastReadVolumeBarcode,
                        lastReadBinLocationBarcode)) {

                    String replacedString = getResources().getString(R.string.VOLUME_ANTERIOR_X_NAO_CONFIRMADO)
                            .replace("%s", lastReadVolumeBarcode);

                    new AlertDialog.Builder(getContext())
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setTitle(replacedString)
                            .setMessage(getResources().getString(R.string.DESEJA_CONFIRMAR_O_VOLUME))
                            .setNegativeButton(getResources().getString(R.string.NAO),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            executeReadVolumeByVO(barcodeSent, barcodeBody);
                                        }
                                    })
                            .setPositiveButton(getResources().getString(R.string.SIM),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (shouldMoveToNext())
                                                moveToNext();
                                            executeReadVolumeByVO(barcodeSent, barcodeBody);
                                        }
                                    })
                            .show();
                } else
                    executeReadVolumeByVO(barcodeSent, barcodeBody);
                break;

            } case "BI": { // leitura de posicao de deposito, usando um dicionario local
                // A body that is not a number is a misread label: it names no bin and is ignored.
                Integer idPosicaoDeposito;
                try {
                    idPosicaoDeposito = new Integer(barcodeBody);
                } catch (NumberFormatException ex) {
                    break;
                }
                // Stored only once the body has parsed, so a misread label leaves the previous bin
                // barcode in place.
                lastReadBinLocationBarcode = barcodeSent;

                // The bin barcode is recorded before the lookup, so an unknown bin still becomes
                // the last read bin barcode.
                loadBinLocationById(idPosicaoDeposito);

                // In the volume-bin-volume-bin flow the bin is the last read of an item, so a
                // complete item is saved here. In the other flow the bin stays for the following
                // volumes, and saving waits for Next or the dialog.
                if(InventoryFlowEnum.VOLUME_BIN_VOLUME_BIN.equals(currentStockTaking.getInventoryFlow()))
                    if(shouldMoveToNext())
                        moveToNext();

                break;
            } case "NE": { // botao proximo do app ("NEXT")
                // Only the exact text "NEXT" triggers a save; any other NE barcode is ignored, as
                // are unknown prefixes in the default branch.
                if("XT".equals(barcodeBody))
                    if(shouldMoveToNext())
                        moveToNext();
                break;
            } default:
        }
    }

    private void executeReadVolumeByTA(String barcodeSent, String barcodeBody) {
        // "TA" bodies are parsed as a Long volume number; "VO" bodies below are parsed as an
        // Integer volume id. A body that is not a number is a misread label and is ignored.
        Long nrVolume;
        try {
            nrVolume = new Long(barcodeBody);
        } catch (NumberFormatException ex) {
            return;
        }
        // The barcode is kept only for a parsable body and before the lookup, so
        // updateCurrentFromFound can store it as the item's volume scan.
        lastReadVolumeBarcode = barcodeSent;
        loadVolumeByNumber(nrVolume);
    }

    private void executeReadVolumeByVO(String barcodeSent, String barcodeBody) {
        Integer idVolume;
        try {
            idVolume = new Integer(barcodeBody);
        } catch (NumberFormatException ex) {
            return;
        }
        lastReadVolumeBarcode = barcodeSent;
        loadVolumeById(idVolume);
    }

    private void loadBinLocationById(Integer idPosicaoDeposito) {
        // A bin not found in the cached list changes nothing on screen or in the item, although
        // lastReadBinLocationBarcode already holds its barcode.
        PosicaoDepositoLocal localBin = getLocalBinFromDictByAntaraId(idPosicaoDeposito);

        if(localBin != null) {
            tvCurrentBin.setText(localBin.getCdPosicaoDeposito());
            currentBinLocation = localBin;
            // The item records the local id of the bin actually scanned, while idPosicaoDeposito
            // from the volume lookup is the expected bin; updateScreenComponents shows the
            // expected one.
            currentStockTakingItem.setIdPosicaoDepositoReal(localBin.getId());
            currentStockTakingItem.setBinLocationScan(lastReadBinLocationBarcode);
            updateScreenComponents(currentStockTakingItem);
        }
    }

    private void loadVolumeByNumber(Long nrVolume) {
        Do.andWait(new Runnable() {
            @Override
            public void run() {
                // The lookup is scoped to the session user and to the current stock taking.
                StockTakingItemLocal stockTakingItem = stockTakingItemService.getStockTakingByVolumeNumber(nrVolume,
                        UsuarioSession.getInstance().getUserName(), currentStockTaking);

                // A null result leaves the item untouched, yet the screen is still refreshed from
                // whatever the item holds.
                updateCurrentFromFound(stockTakingItem);

                // Views are only updated inside runOnUiThread, as in moveToNext.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScreenComponents(currentStockTakingItem);
                    }
                });
            }
        });
    }

    private void loadVolumeById(Integer idVolume) {
        Do.andWait(new Runnable() {
            @Override
            public void run() {
                StockTakingItemLocal stockTakingItem = stockTakingItemService.getStockTakingByVolumeId(idVolume,
                        UsuarioSession.getInstance().getUserName(), currentStockTaking);

                updateCurrentFromFound(stockTakingItem);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScreenComponents(currentStockTakingItem);
                    }
                });
            }
        });
    }

    /**
     * Fields are copied into the existing item instead of replacing it, so fields this method does
     * not set, such as verifyQuantity, keep their current values.
     */
    private void updateCurrentFromFound(StockTakingItemLocal stockTakingItem) {
        if(stockTakingItem == null)
            return;

        currentStockTakingItem.setId(stockTakingItem.getId());
        currentStockTakingItem.setStockTakingLocalId(stockTakingItem.getStockTakingLocalId());
        currentStockTakingItem.setIdBinLocationInventory(stockTakingItem.getIdBinLocationInventory());
        currentStockTakingItem.setIdBinLocationInventoryDetail(stockTakingItem.getIdBinLocationInventoryDetail());
        currentStockTakingItem.setIdVolume(stockTakingItem.getIdVolume());
        currentStockTakingItem.setNrVolume(stockTakingItem.getNrVolume());
        currentStockTakingItem.setNrAnoVolume(stockTakingItem.getNrAnoVolume());
        currentStockTakingItem.setNmEmbalagemVolume(stockTakingItem.getNmEmbalagemVolume());
        currentStockTakingItem.setCdUnidadeMedidoMain(stockTakingItem.getCdUnidadeMedidoMain());
        currentStockTakingItem.setCdUnidadeMedidaManagerial(stockTakingItem.getCdUnidadeMedidaManagerial());
        currentStockTakingItem.setIdPosicaoDeposito(stockTakingItem.getIdPosicaoDeposito());
        currentStockTakingItem.setMainQuantity(stockTakingItem.getMainQuantity());
        currentStockTakingItem.setManagerialQuantity(stockTakingItem.getManagerialQuantity());
        currentStockTakingItem.setUsuarioStamp(stockTakingItem.getUsuarioStamp());
        currentStockTakingItem.setLocalUnexpectedVolume(stockTakingItem.getLocalUnexpectedVolume());
        // The scan text is the full barcode, prefix included, from the last volume read whose body
        // parsed.
        currentStockTakingItem.setVolumeScan(lastReadVolumeBarcode);

        // With a bin already scanned, the item is pointed at it again; without one, these two
        // fields keep their previous values, which after a save are those of the fresh item.
        if(currentBinLocation != null) {
            currentStockTakingItem.setBinLocationScan(lastReadBinLocationBarcode);
            currentStockTakingItem.setIdPosicaoDepositoReal(currentBinLocation.getId());
        }
    }

    private void updateScreenComponents(StockTakingItemLocal stockTakingItem) {
        // Each quantity shows as value and unit, e.g. 12 and "KG" give "12 KG"; if either part is
        // null the label is cleared.
        if (stockTakingItem.getMainQuantity() != null
                && stockTakingItem.getCdUnidadeMedidoMain() != null)
            tvQtdMain.setText(stockTakingItem.getMainQuantity() + " " + stockTakingItem.getCdUnidadeMedidoMain());
        else
            tvQtdMain.setText("");

        if (stockTakingItem.getManagerialQuantity() != null
                && stockTakingItem.getCdUnidadeMedidaManagerial() != null)
            tvQtdManagerial.setText(stockTakingItem.getManagerialQuantity() + " " + stockTakingItem.getCdUnidadeMedidaManagerial());
        else
            tvQtdManagerial.setText("");

        // A volume flagged as locally unexpected has no formatted text here, so the raw scanned
        // barcode is shown instead.
        if (stockTakingItem.getVolumeFormatted() != null)
            tvVolumeFormatted.setText(stockTakingItem.getVolumeFormatted());
        else if(stockTakingItem.getLocalUnexpectedVolume())
            tvVolumeFormatted.setText(lastReadVolumeBarcode);
        else
            tvVolumeFormatted.setText("");

        // The expected bin is resolved through its local id; if it is missing from the cached
        // list, the label keeps its previous text.
        if(stockTakingItem.getIdPosicaoDeposito() != null) {
            PosicaoDepositoLocal expectedBin = getLocalBinFromDictByLocalId(stockTakingItem.getIdPosicaoDeposito());
            if(expectedBin != null)
                tvExpectedBinLocation.setText(expectedBin.getCdPosicaoDeposito());
        } else if(stockTakingItem.getLocalUnexpectedVolume())
            tvExpectedBinLocation.setText(getString(R.string.VOLUME_INESPERADO));
        else
            tvExpectedBinLocation.setText("");
    }

    /* the local id stands for the id field on PosicaoDepositoLocal */
    private PosicaoDepositoLocal getLocalBinFromDictByLocalId(Integer localId) {
        // Linear scan returning the first match; the result is null when the list has not loaded
        // or holds no such bin.
        if(allBinLocations == null)
            return null;
        if(allBinLocations.isEmpty())
            return null;

        for(PosicaoDepositoLocal pdl : allBinLocations)
            if(pdl.getId().equals(localId))
                return pdl;

        return null;
    }

    /* the antara id stands for the idPosicaoDeposito field on PosicaoDepositoLocal */
    private PosicaoDepositoLocal getLocalBinFromDictByAntaraId(Integer antaraId) {
        // Same scan as above, but matched on idPosicaoDeposito, the number carried in the body of
        // BI barcodes.
        if(allBinLocations == null)
            return null;
        if(allBinLocations.isEmpty())
            return null;

        for(PosicaoDepositoLocal pdl : allBinLocations)
            if(pdl.getIdPosicaoDeposito().equals(antaraId))
                return pdl;

        return null;
    }

    /**
     * Returns true only when the item has a volume scan, a bin scan, a user stamp and a real bin.
     * Within this class the user stamp is set only by a volume lookup, so a bin read plus an
     * unfound volume is not enough.
     */
    private Boolean shouldMoveToNext() {
        Boolean shouldMove = false;

        if(currentStockTakingItem == null)
            return shouldMove;
        if(currentStockTakingItem.getVolumeScan() == null)
            return shouldMove;
        if(currentStockTakingItem.getBinLocationScan() == null)
            return shouldMove;
        if(currentStockTakingItem.getUsuarioStamp() == null)
            return shouldMove;
        if(currentStockTakingItem.getIdPosicaoDepositoReal() == null)
            return shouldMove;

        // On success the item is also stamped with the quantity-check choice, LOCAL sync status
        // and the scan time, so callers follow a true result with moveToNext for these values to
        // be saved.
        currentStockTakingItem.setVerifyQuantity(checkQtty);
        currentStockTakingItem.setSituacaoSync(StockTakingItemStatusEnum.LOCAL);
        currentStockTakingItem.setDtHoraScan(new LocalDateTime());

        shouldMove = true;

        return shouldMove;
    }

    private void moveToNext() {
        Do.andWait(new Runnable() {
            @Override
            public void run() {
                // An item found by lookup carries its stored id and is updated; one without an id
                // is inserted.
                if(currentStockTakingItem.getId() == null)
                    stockTakingItemService.insert(currentStockTakingItem);
                else
                    stockTakingItemService.update(currentStockTakingItem);
                // A fresh item, a cleared volume barcode and a reset check flag start the next
                // item.
                currentStockTakingItem = new StockTakingItemLocal();
                lastReadVolumeBarcode = null;
                setCheckQtty(false);

                // In volume-bin-volume-bin each item needs its own bin, so the bin is forgotten.
                // In the other flow it is kept for the next volumes in the same bin.
                if(InventoryFlowEnum.VOLUME_BIN_VOLUME_BIN.equals(currentStockTaking.getInventoryFlow())) {
                    currentBinLocation = null;
                    lastReadBinLocationBarcode = null;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Views may only be changed on the main thread.
                        if(InventoryFlowEnum.VOLUME_BIN_VOLUME_BIN.equals(currentStockTaking.getInventoryFlow()))
                            tvCurrentBin.setText("");
                        tglCheckQtty.setChecked(false);
                        updateScreenComponents(currentStockTakingItem);
                        // The toast tells the user that the item was saved.
                        Toast.makeText(getContext(), getString(R.string.OK), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
