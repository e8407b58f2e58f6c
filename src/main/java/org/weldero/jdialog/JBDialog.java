/*
 * A base Swing dialog for forms run inside an OSGi bundle: it builds a desk (a plain panel or a
 * split pane) and a right-aligned button row, shows confirm and message boxes, and keeps the
 * layout between runs. On save, the desk is walked recursively, and the form size, split-pane
 * divider positions and table column widths of named components are written to an XML file under
 * gui/ that is named after the bundle. On read, that file is parsed once into cparams and
 * form_dim, and subclasses then look up records by class and name through extractComponentParams.
 * A null bundle context turns off both saving and reading.
 */
package org.weldero.jdialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.weldero.resources.IResources;
import org.weldero.resources.ResourcesImpl;
import org.weldero.widgets.constants.IWidgetsConstants;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Persistence works only after a subclass has created pnlDesk or splitDesk; while both are null,
 * saveComponentParams writes nothing.
 */
public class JBDialog extends JDialog implements IWidgetsConstants {
    private static final long serialVersionUID = 1L;
    // Контекст.
    protected BundleContext context = null;
    // Текущая локаль.
    protected Locale locale = null;
    // Нижняя панель с кнопками.
    protected JPanel pnlButtons = null;
    // Рабочий стол формы.
    protected JPanel pnlDesk = null;
    // Разделитель рабочего стола.
    protected JSplitPane splitDesk = null;
    
    // Горизонтальные отступы между кнопками.
    protected int HGAP = 5;    
    // Размеры кнопок.
    protected int BUTTON_width = 90;
    protected int BUTTON_height = 24;    
    // Настраиваемые параметры формы (извлеченные из XML).
    protected Dimension form_dim = null;
    /**
     * Null until readComponentParams runs; after that it holds the records read from the file, and
     * after a save it holds the records collected from the live desk.
     */
    protected List<ComponentParams> cparams = null; 
    // Стандартные надписи на кнопках.
    protected static final String BUTTON_OK = "OK";
    /**
     * UIManager keys for the standard option-pane button captions; putting a value under them
     * changes the captions of every JOptionPane shown afterwards in the same JVM, not only this
     * dialog's.
     */
    protected static final String OptionPane_yes_btn = "OptionPane.yesButtonText";
    protected static final String OptionPane_no_btn = "OptionPane.noButtonText";
    protected static final String OptionPane_cancel_btn = "OptionPane.cancelButtonText";
    protected static final String OptionPane_ok_btn = "OptionPane.okButtonText";
    
    // Теги для XML.
    private static final String TAG_components = "Components";
    /**
     * Element names of the saved XML: a Components root holding one Form element (width, height)
     * and Component elements (class, name, then dividerLocation or columnsWidth); reading matches
     * them ignoring case.
     */
    private static final String TAG_form = "Form";
    private static final String TAG_width = "width";
    private static final String TAG_height = "height";
    private static final String TAG_component = "Component";
    private static final String TAG_name = "name";
    private static final String TAG_clazz = "class";
    private static final String TAG_divider = "dividerLocation";
    private static final String TAG_columns = "columnsWidth";
    // Конструктор.
    public JBDialog(BundleContext context) {
        super();
        this.context = context;
        // The locale is fixed once here from the resources service; only changeLocale replaces it
        // later.
        IResources resources = new ResourcesImpl();
        this.locale = resources.getLocale();
    }
    /** Создание образа.
     * @param name имя образа.
     * @return соответствующее изображение.
     * */
    protected ImageIcon getImage(String name) {
        ImageIcon image = null;
        try {
            // getResource gives null for a missing resource, the ImageIcon constructor then
            // throws, and the empty catch turns that into a null return, so callers must accept a
            // null icon.
            image = new ImageIcon(this.getClass().getClassLoader().getResource(name));
        } catch (Exception e) {
        }
        return image;
    }
    /** Создание рабочего стола со стандартными отступами.*/
    protected void createDesk(){
        pnlDesk = new JPanel();
        pnlDesk.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

    }
    /** Создание рабочего стола с вертикальным разделителем.*/
    protected void createSplitDesk(int divider_width){
        // Continuous layout redraws both sides while the divider moves; the pane is then disabled,
        // so its divider stays at the position set below unless code moves it.
        splitDesk = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,true);
        splitDesk.setEnabled(false);
        splitDesk.setDividerSize(6);
        // divider_width is the divider's pixel offset from the left edge; a saved dividerLocation
        // can be passed here to restore the previous split.
        splitDesk.setDividerLocation(divider_width);
    }
    /** Центрирование формы.*/
    protected void formCentering(int width,int height){
        // Центрирование формы
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: on a 1920x1080 screen an 800x600 form gets x = 560 and y = 240; a form larger
        // than the screen gets a negative offset.
        int locationX = (screenSize.width - width) / 2;
        int locationY = (screenSize.height - height) / 2;
        this.setBounds(locationX, locationY, width, height);
    }
    /** Загрузка свойств для заданной локали.
     * @param resources - путь к файлу ресурсов.
     * @param locale - текущая локаль.
     * @return загруженные свойства.
     */
    protected Properties loadProperties(String resources,Locale locale){
        // Example: resources "i18n/form" with a Russian locale gives the classpath resource
        // "i18n/form_ru.properties"; no fallback to another language is tried.
        String path = resources + "_"+locale.getLanguage() + ".properties";
        Properties props = new Properties();
        try (InputStream is = this.getClass().getClassLoader().getResourceAsStream(path)) {
            // getResourceAsStream returns null instead of throwing, so the missing case is turned
            // into an exception to reach the same catch, and the caller gets an empty Properties
            // object.
            if (is == null) throw new FileNotFoundException(path);
            props.load(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return props;
    }    
    /** Создание нижней панели со стандартными кнопками.*/
    protected JPanel createButtonsPanel(){
        // With rows fixed at 1, GridLayout gives every button the same width and adds columns past
        // four if more buttons are added; callers add buttons to pnlButtons, not to the returned
        // wrapper.
        pnlButtons = new JPanel(new GridLayout(1,4,HGAP,0));
        // The FlowLayout wrapper keeps the grid at its preferred size and pushes it to the right
        // edge instead of stretching it across the dialog.
        JPanel flow = new JPanel(new FlowLayout(FlowLayout.RIGHT ));
        flow.add(pnlButtons);
        return flow;
     }
    /** Принудительная смена локали. 
     * @param locale текущая локаль.
     * **/
    public void changeLocale(Locale locale){
        // Only stores the locale; nothing already on screen is relabelled here.
        this.locale = locale;
    }
    /** Окно подтверждения.
     * @param parent владелец окна.
     * @param title тайтл.
     * @param text текст сообщения.
     * @param yes надпись на кнопке yes.
     * @param no надпись на кнопке no.
     * @return если нажата YES то - true.
     */
    protected boolean dialogConfirm(Component parent,String title,String text,String yes,String no){
        // The "<html>" prefix makes Swing render the caption as HTML, and the span sets a normal
        // font weight in place of the look-and-feel's default.
        UIManager.put(OptionPane_yes_btn,"<html><span style=\"font-weight:normal\">"+yes);
        UIManager.put(OptionPane_no_btn, "<html><span style=\"font-weight:normal\">"+no);
        int result = JOptionPane.showConfirmDialog(parent,"<html><span style=\"font-weight:normal\">"+text,title,JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
        // Closing the box without a choice yields CLOSED_OPTION, which is reported as false, the
        // same as NO.
        return (result == JOptionPane.YES_OPTION);
    }
    /**Окно сообщения.
     * @param parent владелец окна.
     * @param icon - иконка в окне.
     * @param title тайтл.
     * @param text текст сообщения.
     */
    protected void dialogMessage(Component parent,int icon,String title,String text){
        UIManager.put(OptionPane_ok_btn, "<html><span style=\"font-weight:normal\">"+BUTTON_OK);
        JOptionPane.showMessageDialog(parent,"<html><span style=\"font-weight:normal\">"+text,title,icon);
    }
    /** Сохранение параметров рабочего стола.
     * Анализируется рабочий стол:
     *   -- по свойствам компонент (имя,класс) и определенных для них методах сохраняем их параметры: 
     *      JSplitPane -> dividerLocation
     *      JTable -> columnsWidth
     *   -- соответствующие свойства этих компонент сохраняются в XML.
     */
    public void saveComponentParams(){
        // Builds the document from the live desk first; no file is written when there is no desk,
        // or when there is no bundle context to name the file.
        Document doc = createComponentsXML();
        if (doc != null) {
            String fpath = createFileName();
            if (fpath != null){
                writeDocument(doc, fpath);
            }
        }
    }
    /**Чтение ранее сохраненных параметров. */
    protected void readComponentParams(){
        // Runs at most once: after the first call cparams is non-null, even if no file existed, so
        // later calls do not read the file again.
        if (cparams == null ){
            cparams = new ArrayList<ComponentParams>();
            String fpath = createFileName();
            if (fpath!=null) {
               Document doc = readXML(fpath);
               if (doc!=null) extractComponentParams(doc);
               
            }
        }
    }
    
    /** Чтение данных из XML.
     * @param fname - имя файла.
     * @return Document или null соответствующий файлу.
    */
    protected Document readXML(String fname){
       Document doc = null;
       DocumentBuilderFactory dbf = null;
       DocumentBuilder db = null;
       // Файла нет - параметров нет.
       File file = new File(fname);
       // A missing file is the normal first-run case and means that no parameters were saved.
       if (!file.exists()) return null;
       try {
           dbf = DocumentBuilderFactory.newInstance();
           // Запрет DOCTYPE и внешних сущностей.
           dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
           db = dbf.newDocumentBuilder();
           FileInputStream fis = new FileInputStream(fname);
           doc = db.parse(fis);
       } catch(FileNotFoundException e){ 
           System.err.println(e.getMessage());
       }catch( Exception e){
           System.err.println(e.getMessage());
       }
       // Нормализация XML.
       if (doc!=null) doc.getDocumentElement().normalize();
       return doc;
    }
    /** Запись документа в файл.
     * @param document документ.
     * @param path имя файла.
     */
    protected void writeDocument(Document document,String path) throws TransformerFactoryConfigurationError{
        Transformer trf = null;
        DOMSource src = null;
        FileOutputStream fos = null;
        try {
            // Преобразование данных в символьное представление
            trf = TransformerFactory.newInstance().newTransformer();
            // Источник для преобразования
            src = new DOMSource(document);
            // Подключение выходного потока для записи 
            fos = new FileOutputStream(path);
            StreamResult result = new StreamResult(fos);
            // Преобразование и запись документа
            trf.transform(src, result);        
            // The stream is closed only on the success path.
            fos.close(); 
        } catch (TransformerException e) {
            System.err.println(e.getMessage());
        } catch (IOException e) {
            System.err.println(e.getMessage());
        }    
    }
    /** Формирование имени файла для сохранения XML с параметрами.
     * @return - fname
     * */
    private String createFileName(){
       // Example: a bundle with symbolic name "x.y.editor" and version 1.0.0 maps to
       // "gui/editor-1.0.0.xml", relative to the working directory.
       if (context==null) return null;
       String[] sn = context.getBundle().getSymbolicName().split("\\.");
       return "gui/"+sn[sn.length-1]+"-"+context.getBundle().getVersion()+".xml";
    }
    /** Извлечение параметров компоненты по ключу (имя и класс).
     * @param className
     * @param name
     * @return параметры компоненты или null.
     */
    protected ComponentParams extractComponentParams(String className,String name){
    	// The match ignores case and returns the first hit or null; cparams must already be filled
    	// by readComponentParams, otherwise the loop has no list to scan.
    	ComponentParams rec = null;
    	for (ComponentParams cp:cparams){
    		if (cp.getClazz().equalsIgnoreCase(className) && cp.getName().equalsIgnoreCase(name)){
    			rec = cp;
    			break;    			
    		}
    	}
    	return rec;
    }
    /**Извлечение параметров компонент из XML.
    * @param doc документ.
    */
    protected  void extractComponentParams(Document doc){
          // The first child of the document is taken as the Components root; its element children
          // are either Form or Component.
          Node root = doc.getFirstChild();
          if (root == null) return;
          NodeList children = root.getChildNodes();
          if (children == null || children.getLength()==0) return;
          for (int i = 0; i < children.getLength(); i++) {
              if (children.item(i).getNodeType()==Node.ELEMENT_NODE) {
                  Node node = children.item(i);
                  if (node.getNodeName().equalsIgnoreCase(TAG_component)){
                        NodeList data = node.getChildNodes();
                        String clazz = null;
                        String name = null;
                        String columns = null;
                        // -1 marks a divider that was not found, and only a positive divider
                        // produces a split-pane record.
                        int divider = -1;
                        for (int j=0;j < data.getLength();j++){
                        	  Node nd = data.item(j);
                        	  if (nd.getNodeType()==Node.ELEMENT_NODE){
                                  if (nd.getNodeName().equalsIgnoreCase(TAG_clazz)) clazz = nd.getTextContent();
                                  else if (nd.getNodeName().equalsIgnoreCase(TAG_name)) name = nd.getTextContent();
                                  else if (nd.getNodeName().equalsIgnoreCase(TAG_columns)) columns = nd.getTextContent();
                                  else if (nd.getNodeName().equalsIgnoreCase(TAG_divider)) divider = Integer.valueOf(nd.getTextContent());
                                  // The check runs after each child element, so a record is added
                                  // as soon as class, name and the value for that class have all
                                  // been seen, and the break skips any later children of the same
                                  // Component.
                                  if (JSplitPane.class.getSimpleName().equalsIgnoreCase(clazz) && name!=null && divider > 0){
                                      ComponentParams cp=new ComponentParams(clazz,name);
                                      cp.setLocation(divider);
                                      cparams.add(cp);
                                      break;
                                  }
                                  else if (JTable.class.getSimpleName().equalsIgnoreCase(clazz) && name!=null && columns!=null){
                                      ComponentParams cp=new ComponentParams(clazz,name);
                                      cp.setColumns(columns);
                                      cparams.add(cp);
                                      break;
                                  }
                        	  }
                        }
                  } else if (node.getNodeName().equalsIgnoreCase(TAG_form)) {
                        NodeList data = node.getChildNodes();
                        int width = -1;
                        int height = -1;
                        // A non-numeric value throws NumberFormatException and ends the scan; the
                        // values already parsed are kept, and the others stay at -1.
                        try {
                            for (int j=0;j < data.getLength();j++){
                           	  Node nd = data.item(j);
                           	  if (nd.getNodeType()==Node.ELEMENT_NODE){
                           		  if (nd.getNodeName().equalsIgnoreCase(TAG_width)) width = Integer.valueOf(nd.getTextContent());
                           		  else if (nd.getNodeName().equalsIgnoreCase(TAG_height)) height = Integer.valueOf(nd.getTextContent());
                           	  }
                           }	 
                        }catch(Exception e){}
                        // form_dim stays null unless both width and height are positive, so a
                        // half-written Form element leaves the size unchanged.
                        if (width > 0 && height>0) form_dim = new Dimension(width,height);
                  }
              }                
          }
      }
    /** Создание JSplitPane для XML.
    * @param doc документ XML
    * @param cp - параметры компоненты
    * @return - element
    **/
   private Element jsplitPane2Element(Document doc,ComponentParams cp){
       // Child order is class, name, dividerLocation, which the reader accepts in any order.
       Element element = doc.createElement(TAG_component);
       Element clazz = doc.createElement(TAG_clazz);
       clazz.setTextContent(cp.getClazz());
       element.appendChild(clazz);
       Element name = doc.createElement(TAG_name);
       name.setTextContent(cp.getName());
       element.appendChild(name);       
       Element divider = doc.createElement(TAG_divider);
       divider.setTextContent(String.valueOf(cp.getLocation()));
       element.appendChild(divider);
       return element;
   }
    /** Создание JTable.columns для XML.
    * @param doc документ XML
    * @param cp - параметры компоненты
    * @return - element
    **/
   private Element jtableColumns2Element(Document doc,ComponentParams cp){
       Element element = doc.createElement(TAG_component);
       Element clazz = doc.createElement(TAG_clazz);
       clazz.setTextContent(cp.getClazz());
       element.appendChild(clazz);
       Element name = doc.createElement(TAG_name);
       name.setTextContent(cp.getName());
       element.appendChild(name);       
       Element columns = doc.createElement(TAG_columns);
       columns.setTextContent(String.valueOf(cp.getColumns()));
       element.appendChild(columns);
       return element;
   }
   /** Создание параметров для JSplitPane или JTable.
    * @param name имя компоненты.
    * @param object сам объект.
	* @return cp
	*/
	private ComponentParams createComponentParams(String name,Object object){
		// Components without a name, or with an empty name, produce no record and so are never
		// saved.
		ComponentParams cp = null; 
        if (name != null && name.length()>0){
	           if (object instanceof JSplitPane || object instanceof JTable){
	        	  // The key is the runtime class's simple name, so only records whose class reads
	        	  // back as JSplitPane or JTable are picked up again when the file is read.
	        	  cp = new ComponentParams(object.getClass().getSimpleName(),name);
		          if (object instanceof JSplitPane) {
	                 cp.setLocation(((JSplitPane)object).getDividerLocation());
	              }else if (object instanceof JTable){
	            	  JTable table = (JTable)object;
	            	  int cols = table.getColumnCount();
	            	  // Example: widths 80 and 120 build " 80;120", and trim gives "80;120"; a
	            	  // table with no columns ends up as an empty string.
	            	  String columns = " ";
	            	  for (int i=0;i<cols;i++){
	            		  if (i>0) columns += ";";
	            		  columns += String.valueOf(table.getColumnModel().getColumn(i).getWidth());
	            	  }
	            	  cp.setColumns(columns.trim());
	              }
	           }
		}
		return cp;
	}
    /** Создание элементов XML.
     * @param doc документ XML
     * @param root - корневой тег.
     * @param components - компоненты
    */
    private void createElements(Document doc,Element root,Component[] components) {
          // Walks the containers depth first; scroll panes, viewports, tabbed panes and panels are
          // only descended into, and other components are checked for a record.
          for (int i = 0; i < components.length;i++) {
              Component cmpt = components[i];
              // The scroll pane's children include its viewport, and the viewport's child is the
              // table, so a table in a scroll pane is reached in two steps.
              if (cmpt instanceof JScrollPane) {
                  Component[] childs = ((JScrollPane)cmpt).getComponents();
                  createElements(doc,root,childs);
              } 
              else if (cmpt instanceof JViewport) {
                  Component[] childs = ((JViewport)cmpt).getComponents();
                  createElements(doc,root,childs);
              } 
              else if (cmpt instanceof JTabbedPane) {
                  Component[] childs = ((JTabbedPane)cmpt).getComponents();
                  createElements(doc,root,childs);
              } 
              else if (cmpt instanceof JPanel) {
                  Component[] childs = ((JPanel)cmpt).getComponents();
                  createElements(doc,root,childs);
              } 
              else {
             	  // Every other component, including JSplitPane, which is not a JPanel, reaches
             	  // here and is kept only if it is a named split pane or table.
             	  ComponentParams cp = createComponentParams(cmpt.getName(),cmpt);
            	  if (cp !=null){
            		  // The record is added to cparams as well, so after a save the list mirrors
            		  // what was just written.
            		  cparams.add(cp);
                      // Создание элемента.
                	  if (cmpt instanceof JSplitPane){
                               Element comp = jsplitPane2Element(doc,cp);
                               root.appendChild(comp);
                   	            // Рекурсивный вызов.
                   	            if (((JSplitPane)cmpt).getOrientation()==JSplitPane.HORIZONTAL_SPLIT){
                   	                Component cmpt_l = ((JSplitPane)cmpt).getLeftComponent();
                   	                Component cmpt_r = ((JSplitPane)cmpt).getRightComponent();
                   	                createComponentElements(doc,root,cmpt_l);
                   	                createComponentElements(doc,root,cmpt_r);                   	             
                   	            }else{
                   	                Component cmpt_t = ((JSplitPane)cmpt).getTopComponent();
                   	                Component cmpt_b = ((JSplitPane)cmpt).getBottomComponent();
                   	                createComponentElements(doc,root,cmpt_t);
                   	                createComponentElements(doc,root,cmpt_b);
                   	            }
                		  } else if (cmpt instanceof JTable){
                              Element comp = jtableColumns2Element(doc,cp);
                              root.appendChild(comp);                 		 
                		  }
            	  }
             }	
          }
    }
    /** Рекурсивное создание элементов XML.
     * @param root - корневой тег.
     * @param component - проверяемая компонента.
     * @param doc 
     */
      private void createComponentElements(Document doc,Element root,Component component) {
    	  // Handles only panels, scroll panes and tables; a split pane placed directly as a side
    	  // of another split pane is not descended into here.
    	  if (component instanceof JPanel){
    		  Component[] childs = ((JPanel)component).getComponents();
    		  createElements(doc,root,childs);
    	  }else if (component instanceof JScrollPane){
    		  Component[] childs = ((JScrollPane)component).getComponents();
    		  createElements(doc,root,childs);
    	  }else if (component instanceof JTable){             		  
    	     // Tables found through a split-pane side are written to the XML but, unlike those
    	     // found in createElements, are not added to cparams.
    	     ComponentParams cp = createComponentParams(component.getName(),component);
 	  		 if (cp!=null){
 	  			 Element cmp = jtableColumns2Element(doc,cp);
 	  			 root.appendChild(cmp);
 	  		 }
    	  }
    }
      /** Создание XML.
      * @param doc документ XML
      * @param root - корневой тег.
      * */
      private void createFormXML(Document doc,Element root){
    	  // Stores the dialog's current size, which readComponentParams later turns into form_dim.
    	  Element element = doc.createElement(TAG_form);
          Element t_width = doc.createElement(TAG_width);
          t_width.setTextContent(String.valueOf(getWidth()));
          element.appendChild(t_width);
          Element t_height = doc.createElement(TAG_height);
          t_height.setTextContent(String.valueOf(getHeight()));
          element.appendChild(t_height);
          root.appendChild(element);
      }
      /** Создание XML.
       * @return doc документ XML
       * */
    private Document createComponentsXML(){
        // Рабочего стола нет.
        if (pnlDesk==null && splitDesk==null) return null;
        // Анализируется сам рабочий стол.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        Document doc = null;
        DocumentBuilder db;
        try {
             db = dbf.newDocumentBuilder();
             doc = db.newDocument();
        } catch(ParserConfigurationException eh) {
        }
        // The records are rebuilt from scratch during the walk below, so values read from the file
        // that no longer match a component are dropped.
        if (cparams!=null) cparams.clear();
        Element root = doc.createElement(TAG_components);
        // Атрибуты Form
        createFormXML(doc,root);
        Component[]  components = null;
        // When both desks exist, pnlDesk wins and splitDesk is not saved.
        if (pnlDesk != null){
        	 components = pnlDesk.getComponents();
        } else {
             // The split pane's own divider is not among its children, so its element is built by
             // hand here, using the name set on splitDesk.
             components =  splitDesk.getComponents();        	
        	// Для splitDesk вручную создаем deskMain.splitDesk.JSplitPane
             Element element = doc.createElement(TAG_component);
        	 Element clazz = doc.createElement(TAG_clazz);
             clazz.setTextContent(splitDesk.getClass().getSimpleName());
             element.appendChild(clazz);
             Element name = doc.createElement(TAG_name);
             name.setTextContent(splitDesk.getName());
             element.appendChild(name);       
             Element divider = doc.createElement(TAG_divider);
             divider.setTextContent(String.valueOf(splitDesk.getDividerLocation()));
             element.appendChild(divider);
             root.appendChild(element);
           }
        // Form goes first, then Component elements in walk order, and the root is attached to the
        // document only after it is filled.
        createElements(doc,root,components);
        doc.appendChild(root);
        return doc;
   }
}
