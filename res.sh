# Run by Maven: unpacks the AARs, links the resources, compiles R.
set -e
cd target
mkdir -p aar gen classes
for a in ${1//:/ }; do
  [[ $a == *.aar ]] || continue
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk --extra-packages ${packages#:}
javac -nowarn -d classes $(find gen -name R.java)
